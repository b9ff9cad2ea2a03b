/*
 * One geocoding result: formatted address, geometry with coordinates, and place id.
 */
package com.dorlalio.drivers.bean.common

class GeocodingResultBean {
    var formatted_address: String? = null
    var geometry: GeometryBean? = null
    var place_id: String? = null
}
