/*
 * Stateless helpers for order screens: they map delivery status numbers and progress status codes
 * to localized text, and they open the order chat. orderProgressStatus rewrites the progress
 * object's status in place instead of returning text. It must therefore run once per item, because
 * its output replaces the code it reads. Both contact helpers build the same IMParams keyed by the
 * order number and differ only in which side may be invited.
 */
package com.dorlalio.drivers.module.order.helper

import android.app.Activity
import android.content.Context
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.bean.order.OrderProgress
import com.dorlalio.drivers.module.common.helper.BusinessHelper

object OrderHelper {

    /**
     * 详情页标题：按delivery_status（2 待抢、4/8 待取货、16 配送中、32 已送达）
     */
    fun setDeliveryStatus(context: Context, deliveryStatus: Int): String {
        // For example, 4 and 8 both give the waiting-for-pickup title. Any unlisted value, such as
        // 0 or 64, falls back to the completed title.
        return context.getString(
            when (deliveryStatus) {
                2 -> R.string.grabbing_order
                4, 8 -> R.string.wait_delivery
                16 -> R.string.wait_complete
                32 -> R.string.order_delivered
                else -> R.string.title_order_completed
            }
        )
    }

    /**
     * 订单进度：把状态码换成文字；未知的状态码变为""，由调用方去掉
     */
    fun orderProgressStatus(context: Context, progress: OrderProgress) {
        val res = when (progress.status) {
            "created" -> R.string.order_progress_created
            "grabbed" -> R.string.title_pick_up
            "arrived" -> R.string.title_arrive_store
            "picked" -> R.string.title_order_pick_ed
            "delivered" -> R.string.order_delivered
            "reported" -> R.string.title_abnormal_reporting
            "cancelled" -> R.string.order_status_cancel
            else -> 0
        }
        // An unknown code maps to resource 0, and the status is set to an empty string rather than
        // calling getString with 0.
        progress.status = if (res == 0) "" else context.getString(res)
    }

    /**
     * 联系顾客
     */
    fun contractUser(activity: Activity, order: Order) {
        openOrderChat(activity, order, true)
    }

    /**
     * 联系商家
     */
    fun contractStore(activity: Activity, order: Order) {
        openOrderChat(activity, order, false)
    }

    /**
     * The IM presenter looks up the order's customer and store by the order number (keyword).
     */
    private fun openOrderChat(activity: Activity, order: Order, user: Boolean) {
        // The user flag decides which party can be invited. Exactly one of customer or store is
        // enabled, and the chat is never a customer service chat.
        val params = IMParams().apply {
            keyword = order.order_no
            keywordType = "TAKEAWAY"
            canInvitationUser = user
            canInvitationStore = !user
            customer_service_chat = false
        }
        BusinessHelper.openChat(activity, true, params)
    }
}
