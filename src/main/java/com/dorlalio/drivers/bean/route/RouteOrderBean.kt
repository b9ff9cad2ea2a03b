/*
 * Groups a route's orders with three counters that are stored as given, not counted from list.
 */
package com.dorlalio.drivers.bean.route

import com.dorlalio.drivers.bean.order.Order

class RouteOrderBean {

    var tack_total: Int = 0

    var give_total: Int = 0

    var abnormal_order: Int = 0

    var list: MutableList<Order>? = null

}
