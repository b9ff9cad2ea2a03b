/*
 * A bottom panel on the route page that shows one order's pickup and drop-off rows and forwards
 * button taps to a single OnHandleListener. setOrder stores the order and fills names, distances
 * and times. It hides the pickup row once delivery_status reaches 16. setAbnormalCount shows or
 * hides the abnormal-order badge. The content and the badge both start hidden, and stay hidden
 * until setOrder or setAbnormalCount turns them on.
 */
package com.dorlalio.drivers.module.route.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.databinding.ViewMapBottomBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.visible

/**
 * 路线页底部：当前订单的取货点、送货点（编号、距离、时间）和操作（切换、重新定位、查看订单、消息、电话）
 */
class MapBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnHandleListener {
        fun onSwitch()
        fun onRelocation()
        fun onViewOrders(order: Order)
        fun onSendMessage()
        fun onPhoneCall()
    }

    val bind: ViewMapBottomBinding
    /**
     * Null until setOnHandleListener is called, and every tap is dropped while it is null. A later
     * call replaces the earlier listener.
     */
    private var listener: OnHandleListener? = null
    var order: Order? = null
        private set

    init {
        orientation = VERTICAL
        bind = ViewMapBottomBinding.inflate(LayoutInflater.from(context), this)
        bind.ivSwitch.setOnClickListener { listener?.onSwitch() }
        bind.ivLocation.setOnClickListener { listener?.onRelocation() }
        // Viewing orders does nothing until setOrder has stored a non-null order.
        bind.tvViewOrder.setOnClickListener { order?.let { listener?.onViewOrders(it) } }
        bind.ivMessage.setOnClickListener { listener?.onSendMessage() }
        // Both message icons call the same onSendMessage, and both phone icons call the same
        // onPhoneCall.
        bind.ivMessage2.setOnClickListener { listener?.onSendMessage() }
        bind.ivPhone.setOnClickListener { listener?.onPhoneCall() }
        bind.ivPhone2.setOnClickListener { listener?.onPhoneCall() }
        bind.contentLayout.visible(false)
        bind.abnormalLayout.visible(false)
    }

    fun setOnHandleListener(l: OnHandleListener) {
        listener = l
    }

    /**
     * Distances are measured from the rider's saved location; times are in seconds.
     */
    fun setOrder(order: Order?, index: Int = 0) {
        this.order = order
        // A null order hides the content and returns before any text is set, so the previous texts
        // stay behind the hidden layout.
        bind.contentLayout.visible(order != null)
        order ?: return
        val lat = DorlaLioUtils.getRealLat()
        val lng = DorlaLioUtils.getRealLng()
        // index is zero-based, so index 0 is shown as #1. The pickup row uses the store name
        // first, then the pickup contact, then an empty name.
        bind.tvNo1.text = "#${index + 1} ${order.getStoreName() ?: order.product_address?.contact ?: ""}"
        bind.tvNo2.text = "#${index + 1} ${order.user_address?.contact ?: ""}"
        // A missing address coordinate is taken as 0.0 before the distance is computed and
        // formatted.
        bind.tvDistance.text = DorlaLioUtils.distanceChange(
            DorlaLioUtils.getDistance(lat, lng, order.product_address?.lat ?: 0.0, order.product_address?.lng ?: 0.0)
        )
        bind.tvDistance2.text = DorlaLioUtils.distanceChange(
            DorlaLioUtils.getDistance(lat, lng, order.user_address?.lat ?: 0.0, order.user_address?.lng ?: 0.0)
        )
        // The stored seconds are multiplied by 1000 into milliseconds before formatting. For
        // example, 1,700,000,000 becomes 1,700,000,000,000.
        bind.tvStartTime.text = DorlaLioDateUtils.formatDate(order.rider_picked_time * 1000)
        bind.tvArriveTime.text = DorlaLioDateUtils.formatDate(order.delivery_expected_time * 1000)
        // 已取货的订单只剩送货点
        bind.clGet.visible(order.delivery_status < 16)
    }

    fun setAbnormalCount(count: Int) {
        // A count of zero or below hides the badge, but the number is still written into it.
        bind.abnormalLayout.visible(count > 0)
        bind.tvAbnormalOrder.text = count.toString()
    }
}
