/*
 * Holds a nullable list of geocoding results, null until set.
 */
package com.dorlalio.drivers.bean.common

import java.util.ArrayList

class GeocodingInfoBean {
    var results: ArrayList<GeocodingResultBean>? = null
}
