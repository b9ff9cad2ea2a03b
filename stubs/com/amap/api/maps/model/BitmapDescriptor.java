// Stand-in for the Gaode (AMap) map SDK's com.amap.api.maps.model.BitmapDescriptor, which Maven Central
// does not serve: the image a marker shows.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
