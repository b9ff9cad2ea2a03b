/*
 * Mutable holder for a place's formatted address and geometry, both nullable.
 */
package com.dorlalio.drivers.bean.common

class PlaceDetailBean {
    var formatted_address: String? = null
    var geometry: GeometryBean? = null
}
