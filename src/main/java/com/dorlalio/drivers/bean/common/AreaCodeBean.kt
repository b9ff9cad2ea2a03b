package com.dorlalio.drivers.bean.common

/**
 * A phone area code: code as shown ("+855") and as sent in requests ("855").
 */
class AreaCodeBean {
    var code: String? = null
    var request_code: String? = null
    var country: String? = null
}
