package com.dorlalio.takeaway.libs.app;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.library.base.base.BaseActivity;
import com.dorlalio.library.base.mvp.BaseModel;
import com.dorlalio.library.base.mvp.BasePresenter;
import com.dorlalio.library.base.mvp.BaseView;

/**
 * The takeaway apps' screen base.
 */
public abstract class DorlaLioBaseActivity<P extends BasePresenter<? extends BaseView, ? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<P, VB> {

    /**
     * Font scale this screen is shown at: 1, so the layouts keep their designed size whatever the
     * system font size is; null keeps the system's.
     */
    @Nullable
    public Float getFontScale(Context context) {
        return 1f;
    }
}
