package com.dorlalio.drivers.bean.order

/**
 * One step of an order's progress: the status code (OrderHelper turns it into a label) and its
 * time in seconds.
 */
class OrderProgress {
    var status: String? = null
    var create_time: Long? = null
}
