package com.dorlalio.drivers.app;

import android.app.Application;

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
    }
}
