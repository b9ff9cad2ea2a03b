// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface, which Maven Central does not
// serve. There is no push server: a test or the start command plays it through the deliver* methods,
// which call the app's receivers (every JPushMessageReceiver subclass registered as a <receiver> in the
// manifest, or only the class given to setReceiverClass) on the calling thread.
//   - deliverRegistrationId(ctx, id): the id getRegistrationID returns from then on, and onRegister.
//     init() also delivers the id of the system property "dorlalio.push.regid" if one is set.
//   - deliverMessage(ctx, CustomMessage): onMessage.
//   - deliverNotification(ctx, NotificationMessage): onNotifyMessageArrived.
//   - openNotification(ctx, NotificationMessage): onNotifyMessageOpened (the user taps it).
package cn.jpush.android.api;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String REGISTRATION_ID_PROPERTY = "dorlalio.push.regid";

    private static volatile String registrationId;
    private static volatile Class<? extends JPushMessageReceiver> receiverClass;
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        String id = System.getProperty(REGISTRATION_ID_PROPERTY);
        if (id != null && !id.isEmpty()) deliverRegistrationId(context, id);
    }

    /** The id delivered through this stand-in, null until one is. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Delivers to this receiver class only (null: the manifest's receivers). */
    public static void setReceiverClass(Class<? extends JPushMessageReceiver> cls) {
        receiverClass = cls;
    }

    /** Forgets the registration id and the receiver class. */
    public static void reset() {
        registrationId = null;
        receiverClass = null;
    }

    public static void deliverRegistrationId(Context context, String id) {
        registrationId = id;
        for (JPushMessageReceiver r : receivers(context)) r.onRegister(context, id);
    }

    public static void deliverMessage(Context context, CustomMessage message) {
        for (JPushMessageReceiver r : receivers(context)) r.onMessage(context, message);
    }

    public static void deliverNotification(Context context, NotificationMessage message) {
        for (JPushMessageReceiver r : receivers(context)) r.onNotifyMessageArrived(context, message);
    }

    public static void openNotification(Context context, NotificationMessage message) {
        for (JPushMessageReceiver r : receivers(context)) r.onNotifyMessageOpened(context, message);
    }

    private static List<JPushMessageReceiver> receivers(Context context) {
        List<Class<?>> classes = new ArrayList<>();
        if (receiverClass != null) {
            classes.add(receiverClass);
        } else {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
                if (info.receivers != null) {
                    for (ActivityInfo receiver : info.receivers) {
                        try {
                            Class<?> cls = Class.forName(receiver.name, false, JPushInterface.class.getClassLoader());
                            if (JPushMessageReceiver.class.isAssignableFrom(cls)) classes.add(cls);
                        } catch (ClassNotFoundException ignored) {
                            // A receiver of another library that is not on the class path.
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        List<JPushMessageReceiver> list = new ArrayList<>();
        for (Class<?> cls : classes) {
            try {
                list.add((JPushMessageReceiver) cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create push receiver " + cls.getName(), e);
            }
        }
        return list;
    }
}
