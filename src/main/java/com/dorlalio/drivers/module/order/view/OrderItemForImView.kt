/*
 * A compact order card that inflates its own binding layout and gives the base class only some of
 * the views it asks for. Each getter returns either a view from the binding or null. Every
 * constructor inflates the layout and then calls showBtn(false). afterUpdate turns off the phone
 * and navigation buttons on both the pickup and the delivery address rows.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.databinding.ViewOrderItemForImBinding

class OrderItemForImView : OrderItemBaseView {

    /**
     * Every secondary constructor assigns this binding, because there is no primary constructor
     * and a val must be set on each construction path.
     */
    private val viewOrderItemBinding: ViewOrderItemForImBinding

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated children directly to this view, so the
        // binding exists before showBtn(false) runs.
        viewOrderItemBinding = ViewOrderItemForImBinding.inflate(LayoutInflater.from(getContext()), this)
        showBtn(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewOrderItemBinding = ViewOrderItemForImBinding.inflate(LayoutInflater.from(getContext()), this)
        showBtn(false)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewOrderItemBinding = ViewOrderItemForImBinding.inflate(LayoutInflater.from(getContext()), this)
        showBtn(false)
    }

    /**
     * Null tells the base class that this card has no such view; the nullable return types allow
     * that.
     */
    override fun getOrderItemArriveImage(): ImageView? = null

    override fun getOrderItemArriveImage2(): ImageView? = null

    override fun getOrderTypeView(): TextView? = null

    override fun getOrderOverTimeView(): OrderOverTimeView? = null

    /**
     * Only the operation area, date-time, title, both address rows, tips line and cash icon come
     * from the binding; the other getters return null.
     */
    override fun getOrderOperationView(): OrderOperationView? = viewOrderItemBinding.orderOperation

    override fun getArriveLayout(): ViewGroup? = null

    override fun getCommonDateTimeView(): CommonDateTimeView? = viewOrderItemBinding.orderItemDateTime

    override fun getStoreItemTitle(): TextView? = viewOrderItemBinding.orderItemTitle

    override fun getPickAddressInfo(): OrderItemPosInfoView? = viewOrderItemBinding.orderItemPosPick

    override fun getArriveAddressInfo(): OrderItemPosInfoView? = viewOrderItemBinding.orderItemPosDelivery

    override fun getLineTipsAndOperationBtn(): View? = viewOrderItemBinding.orderItemTips2Line

    override fun getLookWayView(): TextView? = null

    override fun getOrderItemPickImage2(): ImageView? = null

    override fun getOrderItemPickImage(): ImageView? = null

    override fun getCashIcon(): ImageView? = viewOrderItemBinding.orderItemMakeCollections

    override fun getAbnormalTipsView(): TextView? = null

    override fun getOrderItemStatusTipsView(): OrderItemStatusTipsView? = null

    override fun getLargeOrderTipsView(): TextView? = null

    override fun getPickAndArriveArrow(): View? = null

    override fun getTipsRootLayout(): ViewGroup? = null

    /**
     * Safe calls are needed because the getters are declared nullable, although here both return
     * binding views.
     */
    override fun afterUpdate(order: Order) {
        getPickAddressInfo()?.setShowOrHideNavigationAndPhone(false)
        getArriveAddressInfo()?.setShowOrHideNavigationAndPhone(false)
    }
}
