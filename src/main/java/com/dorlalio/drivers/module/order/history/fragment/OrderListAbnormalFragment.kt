/*
 * Order list page for abnormal orders: an OrderListFragment that supplies only its own list type
 * and page title.
 */
package com.dorlalio.drivers.module.order.history.fragment

import android.app.Activity

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

class OrderListAbnormalFragment : OrderListFragment() {

    companion object {
        fun get(): OrderListAbnormalFragment {
            return OrderListAbnormalFragment()
        }
    }

    /**
     * OrderListModel has no case for 6, so its fallback "history" category is requested.
     */
    override fun getType() = 6
    override fun getPageTitle(activity: Activity) = R.string.abnormal_order.toResString()
}
