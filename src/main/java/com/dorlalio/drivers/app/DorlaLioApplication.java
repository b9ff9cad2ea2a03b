package com.dorlalio.drivers.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.dorlalio.drivers.module.im.manager.EGetSIMManager;
import com.dorlalio.drivers.module.broadcast.NetBroadcastReceiver;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * The app's Application: keeps itself for the helpers that need a context and starts the app-wide parts.
 */
public class DorlaLioApplication extends Application {

    public static DorlaLioApplication applicationObj;

    public static DorlaLioApplication getApplicationObj() {
        return applicationObj;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationObj = this;
        Utils.init(this);
        // Hawk holds the token of the app's old version, swapped at start. Same as HawkHelper.init, in Java:
        // Kotlin's call casts to Hawk's package-private Encryption, which the JVM refuses.
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        // Language and font scale for every screen.
        registerActivityLifecycleCallbacks(new DorlaLioActivityLifecycleCallbacks());
        // Network changes reach the screens that asked for them (DorlaLioActivity.needNetChangeBroadcast).
        registerReceiver(new NetBroadcastReceiver(), NetBroadcastReceiver.Companion.getIntentFilter());
        // Old-version token swap and the active reports.
        DorlaLioStartHelper.INSTANCE.start();

        // ---- Push and IM ----
        // The push service starts (its registration id reaches EGetSJPushReceiver, which uploads it);
        // the chat library gets its config here and connects once logged in (BusinessHelper.initChat).
        JPushInterface.init(this);
        EGetSIMManager.INSTANCE.init(this, false);
    }
}
