package com.dorlalio.drivers.bean.violation

/**
 * A month's violations and their count.
 */
class ViolationRecordBean {
    var list: List<ViolationBean>? = null
    var total: Int = 0
}
