package com.dorlalio.drivers.bean.device

/**
 * The device as the server registered it.
 */
class Device {
    var device_uuid: String? = null
}
