/*
 * Describes one map marker by type code, position and an optional order.
 */
package com.dorlalio.drivers.bean.route

import com.dorlalio.drivers.bean.order.Order

/**
 * Nothing checks that type is one of the companion codes, and toString omits order.
 */
data class MarkerInfo(
    var type: Int,
    var lat: Double,
    var lng: Double,
    var order: Order? = null
) {

    companion object {

        const val TYPE_TAKE = 1

        const val TYPE_SEND = 2

        const val TYPE_RIDER = 3

    }

    override fun toString(): String {
        return "MarkerInfo(type=$type, lat=$lat, lng=$lng)"
    }
}
