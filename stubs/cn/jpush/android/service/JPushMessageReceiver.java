// Stand-in for the JPush Android SDK's cn.jpush.android.service.JPushMessageReceiver, which Maven Central
// does not serve: the base of the app's push receiver. The stand-in push service (JPushInterface) finds
// the subclasses registered as <receiver> in the manifest and calls these methods directly; a broadcast
// to it does nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
