package com.dorlalio.drivers.bean.order

/**
 * One step of an order's progress.
 */
class OrderProgress {
    var status: String? = null
    var create_time: Long? = null
}
