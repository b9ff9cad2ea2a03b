// Stand-in for the Gaode (AMap) map SDK's com.amap.api.maps.CameraUpdateFactory, which Maven Central does
// not serve.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(current -> new CameraPosition(target, zoom));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(current -> new CameraPosition(target, current.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(current -> new CameraPosition(current.target, zoom));
    }

    /**
     * Centres the box and takes the largest zoom at which it fits a width x height area less the
     * padding, with 256-pixel tiles (2^zoom tiles span 360 degrees).
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(current -> {
            double w = Math.max(1, width - 2 * padding);
            double h = Math.max(1, height - 2 * padding);
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double zoom = MAX_ZOOM;
            if (lngSpan > 0) zoom = Math.min(zoom, log2(w * 360 / (256 * lngSpan)));
            if (latSpan > 0) zoom = Math.min(zoom, log2(h * 360 / (256 * latSpan)));
            return new CameraPosition(bounds.getCenter(), (float) Math.max(MIN_ZOOM, zoom));
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
