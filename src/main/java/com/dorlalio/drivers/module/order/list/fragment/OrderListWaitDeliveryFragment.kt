/*
 * Supplies the wait-delivery tab of the shared order list: a fixed type code and a title from a
 * string resource, with everything else inherited from OrderListFragment.
 */
package com.dorlalio.drivers.module.order.list.fragment

import android.app.Activity
import android.os.Bundle
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

/**
 * @Description:     待配送订单列表
 */
class OrderListWaitDeliveryFragment : OrderListFragment() {

    /**
     * Type code 2, distinct from the 1, 3 and 4 returned by the grabbing, wait-complete and
     * delivered tabs.
     */
    override fun getType(): Int {
        return 2
    }

    override fun getPageTitle(activity: Activity): String {
        return toResString(R.string.wait_delivery)
    }

    companion object {
        /**
         * Attaches an empty Bundle so arguments is non-null from creation.
         */
        fun newInstance(): OrderListFragment {
            val tab = OrderListWaitDeliveryFragment()
            tab.arguments = Bundle()
            return tab
        }
    }
}
