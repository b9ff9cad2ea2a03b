/*
 * Wraps a LatLngBean location that outside code can read but not reassign.
 */
package com.dorlalio.drivers.bean.common

class GeometryBean {
    var location: LatLngBean? = null
        private set
}
