// Stand-in for the Gaode (AMap) location SDK's com.amap.api.location.AMapLocationListener, which Maven
// Central does not serve.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
