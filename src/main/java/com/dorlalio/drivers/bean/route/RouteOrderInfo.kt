/*
 * Wraps the possibly null list of markers for a route.
 */
package com.dorlalio.drivers.bean.route

class RouteOrderInfo {

    /**
     * 商家和Marker集合
     */
    var markerList: MutableList<MarkerInfo>? = null

}
