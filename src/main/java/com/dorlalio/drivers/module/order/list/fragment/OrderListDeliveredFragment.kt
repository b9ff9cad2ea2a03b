/*
 * Supplies the delivered-orders tab of the shared order list: a fixed type code and a title from a
 * string resource, with everything else inherited from OrderListFragment.
 */
package com.dorlalio.drivers.module.order.list.fragment

import android.app.Activity
import android.os.Bundle
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

/**
 * @Description:     已送达订单列表
 */
class OrderListDeliveredFragment : OrderListFragment() {

    /**
     * Type code 4, distinct from the 1, 2 and 3 returned by the grabbing, wait-delivery and
     * wait-complete tabs.
     */
    override fun getType(): Int {
        return 4
    }

    override fun getPageTitle(activity: Activity): String {
        return toResString(R.string.order_delivered)
    }

    companion object {
        /**
         * Attaches an empty Bundle so arguments is non-null from creation.
         */
        fun newInstance(): OrderListFragment {
            val tab = OrderListDeliveredFragment()
            tab.arguments = Bundle()
            return tab
        }
    }
}
