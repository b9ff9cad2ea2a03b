// Stand-in for the Gaode (AMap) location SDK's com.amap.api.location.DPoint, which Maven Central does not
// serve: a latitude/longitude pair.
package com.amap.api.location;

public final class DPoint {
    private double latitude;
    private double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
