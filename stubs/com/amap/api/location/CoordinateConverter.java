// Stand-in for the Gaode (AMap) location SDK's com.amap.api.location.CoordinateConverter, which Maven
// Central does not serve: only the straight-line distance between two points.
package com.amap.api.location;

public final class CoordinateConverter {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private CoordinateConverter() {
    }

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
