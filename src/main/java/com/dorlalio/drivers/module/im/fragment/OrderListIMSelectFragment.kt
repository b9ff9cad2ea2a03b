/*
 * Reuses the order list so the user can pick an order for an IM chat, and sends the arguments
 * given to build as base parameters with the list's requests. cachedBaseParams copies the string
 * values of the argument Bundle once, on the first getBaseParams call, and the same map is
 * returned after that.
 */
package com.dorlalio.drivers.module.im.fragment

import android.app.Activity
import android.os.Bundle

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.toResString

class OrderListIMSelectFragment : OrderListFragment() {

    companion object {

        fun build(args: Bundle?): OrderListIMSelectFragment {
            val fragment = OrderListIMSelectFragment()
            // Null args leave arguments unset, so cachedBaseParams ends up empty.
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }

    }

    private val cachedBaseParams by lazy {
        HashMap<String, String>()
            .apply {
                // Values that are not Strings come back null from getString and are skipped; for
                // example, arguments {a="1", b=2 as Int} give the map {a="1"}.
                arguments?.keySet()?.forEach { key ->
                    arguments?.getString(key)?.let { value ->
                        put(key, value)
                    }
                }
            }
    }

    override fun getType(): Int {
        // Overrides the type value the parent list reports.
        return 99
    }

    override fun getPageTitle(activity: Activity): String {
        return R.string.im_chat_menu_choose_order.toResString()
    }

    override fun getBaseParams(): Map<String, String> {
        return cachedBaseParams
    }

}
