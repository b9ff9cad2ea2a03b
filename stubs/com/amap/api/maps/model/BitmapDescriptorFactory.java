// Stand-in for the Gaode (AMap) map SDK's com.amap.api.maps.model.BitmapDescriptorFactory, which Maven
// Central does not serve.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
