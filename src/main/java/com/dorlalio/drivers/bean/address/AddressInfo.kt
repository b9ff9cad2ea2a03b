package com.dorlalio.drivers.bean.address

/**
 * A place to navigate to.
 */
class AddressInfo {
    var lat: Double? = null
    var lng: Double? = null
    var address: String? = null
}
