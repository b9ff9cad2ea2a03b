/*
 * Order list page for cancelled orders: an OrderListFragment with its own type and title.
 */
package com.dorlalio.drivers.module.order.history.fragment

import android.app.Activity

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

class OrderListCancelFragment : OrderListFragment() {

    companion object {
        fun get(): OrderListCancelFragment {
            return OrderListCancelFragment()
        }
    }

    /**
     * Like 5 and 6, type 7 falls through to the "history" category in OrderListModel.
     */
    override fun getType(): Int = 7
    override fun getPageTitle(activity: Activity) = R.string.cancel_order.toResString()
}
