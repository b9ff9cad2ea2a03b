// Stand-in for the Gaode (AMap) location SDK's com.amap.api.location.AMapLocationClient, which Maven
// Central does not serve. It reports the location a setting gives instead of asking a device:
//   - AMapLocationClient.setMockLocation(lat, lng) (tests; clearMockLocation() undoes it), else
//   - the system property "dorlalio.location" = "lat,lng" (the start command).
// With neither, each fix carries error code 12 and no position. startLocation() reports one fix on the
// main looper at once, then one every option interval until stopLocation()/onDestroy(), or only the one
// if the option says onceLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "dorlalio.location";

    private static volatile double[] mockLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocationListener l = listener;
            if (l != null) l.onLocationChanged(currentLocation());
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void setMockLocation(double latitude, double longitude) {
        mockLocation = new double[]{latitude, longitude};
    }

    public static void clearMockLocation() {
        mockLocation = null;
    }

    /** The privacy consent calls made before locating. The stand-in needs no consent. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /** The fix the setting gives now. */
    public static AMapLocation currentLocation() {
        double[] set = mockLocation;
        if (set == null) set = parse(System.getProperty(LOCATION_PROPERTY));
        AMapLocation location = new AMapLocation("gps");
        location.setTime(System.currentTimeMillis());
        if (set == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location set");
        } else {
            location.setLatitude(set[0]);
            location.setLongitude(set[1]);
        }
        return location;
    }

    private static double[] parse(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public AMapLocation getLastKnownLocation() {
        return currentLocation();
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
