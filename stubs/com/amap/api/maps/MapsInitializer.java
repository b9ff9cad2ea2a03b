// Stand-in for the Gaode (AMap) map SDK's com.amap.api.maps.MapsInitializer, which Maven Central does not
// serve: the privacy consent calls made before the map is used. The stand-in map needs no consent, so
// they do nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
