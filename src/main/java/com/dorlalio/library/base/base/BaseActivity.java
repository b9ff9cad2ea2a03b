package com.dorlalio.library.base.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.library.base.listener.PermissionListener;
import com.dorlalio.library.base.mvp.BaseModel;
import com.dorlalio.library.base.mvp.BasePresenter;
import com.dorlalio.library.base.mvp.BaseView;
import com.dorlalio.library.base.utils.LanguageUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of every screen: builds the view binding and the presenter, then runs initData() and initLogic().
 * It is a LifecycleProvider&lt;ActivityEvent&gt; for RxLifecycle and detaches the presenter when destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter<? extends BaseView, ? extends BaseModel>, VB extends ViewBinding>
        extends RxAppCompatActivity implements IActivityInterface, BaseView {

    private static final int PERMISSION_REQUEST_CODE = 4096;

    private VB viewBinding;
    private P presenter;
    private ActivityDelegate activityDelegate;
    private PermissionListener permissionListener;
    private boolean anyGrantedIsEnough;

    /** Creates this screen's presenter. */
    public abstract P createPresenter();

    /** Creates this screen's view binding; null leaves the content view to the subclass. */
    public abstract VB createViewBinding();

    /** Reads the screen's input (intent extras, stored values). */
    public abstract void initData();

    /** Sets up views and listeners. */
    public abstract void initLogic();

    /** Whether this screen receives EventBus events (registered for its whole life). */
    public boolean needEventBus() {
        return false;
    }

    /** Whether the status bar shows dark icons. */
    public boolean isDarkStatusBar() {
        return false;
    }

    /** The locale this screen is shown in; null keeps the context's own. */
    @Nullable
    public Locale getLocale(@Nullable Context context) {
        return null;
    }

    @NonNull
    public StatusBarConfig getStatusConfig() {
        return new StatusBarConfig(isDarkStatusBar());
    }

    /** Back action of the toolbar. */
    public void back() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = getLocale(newBase);
        super.attachBaseContext(locale == null ? newBase : LanguageUtils.wrapContext(newBase, locale));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isDarkStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        viewBinding = createViewBinding();
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }
        presenter = createPresenter();
        initData();
        initLogic();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (activityDelegate != null) {
            activityDelegate.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    /** The view binding, for screens that always have one. */
    @NonNull
    public VB get() {
        return viewBinding;
    }

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public Context getActivityOrContext() {
        return this;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Closes this screen. */
    public void killMySelf() {
        finish();
    }

    private ActivityDelegate delegate() {
        if (activityDelegate == null) {
            activityDelegate = new ActivityDelegate(this, this);
        }
        return activityDelegate;
    }

    @Override
    public void showLoadingDialog(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onCancel) {
        delegate().showLoadingDialog(onCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (activityDelegate != null) {
            activityDelegate.hideLoadingDialog();
        }
    }

    // ------------------------------------ runtime permissions ------------------------------------

    /** Asks for the permissions not yet granted; the listener hears granted only when all are. */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        request(permissions, listener, false);
    }

    /**
     * From Android 12 the user may grant one of a group (approximate instead of precise location),
     * so there one granted permission of the array counts as granted.
     */
    public void requestRuntimePermission31(String[] permissions, PermissionListener listener) {
        request(permissions, listener, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
    }

    /** Asks for fine and coarse location. */
    public void requestLocationPermission(PermissionListener listener) {
        requestRuntimePermission31(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, listener);
    }

    private void request(String[] permissions, PermissionListener listener, boolean anyIsEnough) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || (anyIsEnough && missing.size() < permissions.length)) {
            listener.onGranted();
            return;
        }
        permissionListener = listener;
        anyGrantedIsEnough = anyIsEnough;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) return;
        PermissionListener listener = permissionListener;
        permissionListener = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && (denied.isEmpty() || (anyGrantedIsEnough && denied.size() < permissions.length))) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
