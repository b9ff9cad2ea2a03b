/*
 * Supplies the grabbing tab of the shared order list: a fixed type code and a title from a string
 * resource, with everything else inherited from OrderListFragment.
 */
package com.dorlalio.drivers.module.order.list.fragment

import android.app.Activity
import android.os.Bundle
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

/**
 * @Description:     抢单订单列表
 */
class OrderListGrabbingFragment : OrderListFragment() {


    /**
     * Type code 1, distinct from the 2, 3 and 4 returned by the wait-delivery, wait-complete and
     * delivered tabs.
     */
    override fun getType(): Int {
        return 1
    }

    override fun getPageTitle(activity: Activity): String {
        return toResString(R.string.grabbing_order)
    }


    companion object {
        /**
         * Attaches an empty Bundle so arguments is non-null from creation.
         */
        fun newInstance(): OrderListFragment {
            val tab = OrderListGrabbingFragment()
            val bundle = Bundle()
            tab.arguments = bundle
            return tab
        }
    }
}
