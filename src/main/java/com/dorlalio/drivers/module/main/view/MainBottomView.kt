/*
 * Provides the bottom bar of the main screen, with a message entry that has an unread-count badge
 * and a route entry. Both constructors inflate the same layout into this LinearLayout and set the
 * same two click handlers. The message tap first resolves the hosting Activity. If that Activity
 * is a MainActivity, it flags it to refetch the unread count on resume before opening the chat
 * contact list. setMessageCount drives the badge, and isVisibleRedHot reads the badge state back.
 */
package com.dorlalio.drivers.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewMainBottomBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.module.route.RoutePlanNewActivity
import com.dorlalio.drivers.utils.visible

class MainBottomView: LinearLayout {

    companion object {
        const val sShowMessageNum = true
    }

    constructor(context: Context) : super(context) {
        // Inflates the layout into this view. Before the view is attached, rootView is this
        // layout, so bind finds the inflated children.
        inflate(this.context, R.layout.view_main_bottom, this)
        bind = ViewMainBottomBinding.bind(rootView)
        bind.messageLayout?.setOnClickListener {
            // If no Activity can be resolved from the context, the tap does nothing.
            val activity = ActivityUtils.getActivityByContext(this@MainBottomView.context)
            activity?.let { _ ->
                (activity as? MainActivity)?.let {
                    // Lets MainActivity refresh the badge count when the user comes back from the
                    // chat list.
                    it.setNeedRequestMessageUnReadNumOnResume(true)
                }
                BusinessHelper.openChatContactList(activity)
            }
        }
        bind.routeLayout?.setOnClickListener {
            RoutePlanNewActivity.start(this@MainBottomView.context)
        }
    }

    /**
     * This is the constructor used for XML inflation. Its setup matches the one-argument
     * constructor, so any change to one must also be made to the other.
     */
    constructor(context: Context,  attrs: AttributeSet?) : super(context, attrs) {
        inflate(this.context, R.layout.view_main_bottom, this)
        bind = ViewMainBottomBinding.bind(rootView)

        bind.messageLayout?.setOnClickListener {
            val activity = ActivityUtils.getActivityByContext(this@MainBottomView.context)
            activity?.let { _ ->
                (activity as? MainActivity)?.let {
                    it.setNeedRequestMessageUnReadNumOnResume(true)
                }
                BusinessHelper.openChatContactList(activity)
            }
        }
        bind.routeLayout?.setOnClickListener {
            RoutePlanNewActivity.start(this@MainBottomView.context)
        }
    }


    var bind: ViewMainBottomBinding

    fun setMessageCount(messageCount: Int) {
        // A count of 150 shows "99+" and a count of 7 shows "7". A count of 0 becomes "0", but the
        // next line hides the badge for it.
        val count = if (messageCount > 99) "99+" else "$messageCount"
        bind?.messageCount?.text = count
        bind?.messageCount?.visible(messageCount > 0)
        // The message entry is made visible on every call, even when the count is zero.
        bind?.messageLayout?.visible(true)
    }

    fun isVisibleRedHot(): Boolean {
        // Returns true only while the badge is visible, which follows the last count given to
        // setMessageCount being positive.
        return bind?.messageCount?.visibility == View.VISIBLE
    }
}
