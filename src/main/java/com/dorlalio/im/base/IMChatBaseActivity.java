/*
 * Base for IM screens: it puts the subclass layout inside a shared toolbar frame, registers the
 * activity with IMAppManager and then calls initLogic. isContinue runs first and can close the
 * activity before any view exists, registration or initLogic. Subclasses that call
 * monitorConnectStatus get callBackAfterBuildConnect when the IM connection is ready, but only
 * while the activity is not finishing or destroyed; onDestroy removes that listener and
 * unregisters the activity.
 */
package com.dorlalio.im.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMManager;

/**
 * IM 页面基类：标题栏 + getContentViewLayout() 的内容
 */
public abstract class IMChatBaseActivity extends AppCompatActivity {

    /**
     * A single instance per activity, so the same reference can be passed to waitConnect and later
     * to removeConnectListener.
     */
    private final IMCallBack<Object> connectCallBack = new IMCallBack<Object>() {
        @Override
        public void callBack(int action, Object data, Object extra) {
            if (!isFinishing() && !isDestroyed()) {
                callBackAfterBuildConnect(action);
            }
        }
    };

    public abstract int getContentViewLayout();

    public abstract void initLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isContinue(savedInstanceState)) {
            finish();
            return;
        }
        setContentView(R.layout.im_activity_base);
        ViewGroup content = findViewById(R.id.imBaseContent);
        // Inflates with attachToRoot true, so the subclass layout becomes a child of imBaseContent
        // and initLogic can find its views.
        getLayoutInflater().inflate(getContentViewLayout(), content, true);
        findViewById(R.id.imToolbarBack).setOnClickListener(v -> finish());
        IMAppManager.add(this);
        initLogic();
    }

    /**
     * 监听 IM 连接：已连接时立即、否则在连接结束后回调 callBackAfterBuildConnect
     */
    protected void monitorConnectStatus() {
        IMManager.getInstance().waitConnect(connectCallBack);
    }

    public boolean isContinue(Bundle savedInstanceState) {
        return true;
    }

    /**
     * IM 连接完成后（actionCode 0 成功，负数失败）
     */
    protected void callBackAfterBuildConnect(int actionCode) {
    }

    public void setToolbarTitle(int resId) {
        setToolbarTitle(getString(resId));
    }

    public void setToolbarTitle(String title) {
        TextView textView = findViewById(R.id.imToolbarTitle);
        if (textView != null) textView.setText(title);
    }

    @Override
    protected void onDestroy() {
        IMManager.getInstance().removeConnectListener(connectCallBack);
        IMAppManager.remove(this);
        super.onDestroy();
    }
}
