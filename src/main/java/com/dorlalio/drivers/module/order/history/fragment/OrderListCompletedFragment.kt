/*
 * Order list page for completed orders, built on OrderListFragment by overriding only the list
 * type and page title.
 */
package com.dorlalio.drivers.module.order.history.fragment

import android.app.Activity

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

/**
 * 已完成
 */
class OrderListCompletedFragment : OrderListFragment() {

    companion object {
        fun get(): OrderListCompletedFragment {
            return OrderListCompletedFragment()
        }
    }

    /**
     * OrderListModel sends type 5 through its fallback branch, requesting the "history" category.
     */
    override fun getType(): Int {
        return 5
    }

    override fun getPageTitle(activity: Activity): String {
        return R.string.completed.toResString()
    }
}
