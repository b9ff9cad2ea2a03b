/*
 * Keeps a static list of open IM activities so they can be finished by exact class or all at once.
 * IMChatBaseActivity adds an activity in onCreate after setup and removes it in onDestroy.
 */
package com.dorlalio.im.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 页面栈
 */
public class IMAppManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void add(Activity activity) {
        sActivities.add(activity);
    }

    public static void remove(Activity activity) {
        sActivities.remove(activity);
    }

    public static void finish(Class<?> cls) {
        // Iterates over a copy so the list can change while activities are being finished.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
