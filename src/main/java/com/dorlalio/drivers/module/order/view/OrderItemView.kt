/*
 * Binds one order list item layout to the getters that OrderItemBaseView declares, so the base
 * class can fill shared order fields while this subclass supplies its own layout views. Each
 * constructor inflates ViewOrderItemBinding into this view and then calls showBtn(false).
 * afterUpdate then adds the two distance texts once an order has been applied.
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
import com.dorlalio.drivers.databinding.ViewOrderItemBinding
import com.dorlalio.drivers.utils.formatPriceValue
import com.dorlalio.library.base.utils.OperationUtils

class OrderItemView : OrderItemBaseView {
    /**
     * Assigned in every constructor because it has no initializer. inflate with this as the parent
     * attaches the layout's views as children of this item.
     */
    private val viewOrderItemBinding: ViewOrderItemBinding

    constructor(context: Context) : super(context) {
        viewOrderItemBinding = ViewOrderItemBinding.inflate(LayoutInflater.from(context), this)
        // Runs after the binding is assigned, so any getter below that showBtn reaches can already
        // read the views.
        showBtn(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewOrderItemBinding = ViewOrderItemBinding.inflate(LayoutInflater.from(context), this)
        showBtn(false)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewOrderItemBinding = ViewOrderItemBinding.inflate(LayoutInflater.from(context), this)
        showBtn(false)
    }

    override fun getOrderOperationView(): OrderOperationView {
        return viewOrderItemBinding.orderOperation
    }

    override fun getCommonDateTimeView(): CommonDateTimeView {
        return viewOrderItemBinding.orderItemDateTime
    }

    override fun getStoreItemTitle(): TextView {
        return viewOrderItemBinding.orderItemTitle
    }

    override fun getOrderItemPickImage(): ImageView {
        return viewOrderItemBinding.orderItemPickImage
    }

    override fun getOrderItemPickImage2(): ImageView {
        return viewOrderItemBinding.orderItemPickImage2
    }

    override fun getPickAndArriveArrow(): View {
        return viewOrderItemBinding.orderItemPickArriveArrow
    }

    override fun getArriveLayout(): ViewGroup {
        return viewOrderItemBinding.orderItemArriveLayout
    }

    override fun getOrderItemArriveImage(): ImageView {
        return viewOrderItemBinding.orderItemArriveImage
    }

    override fun getOrderItemArriveImage2(): ImageView {
        return viewOrderItemBinding.orderItemArriveImage2
    }

    override fun getPickAddressInfo(): OrderItemPosInfoView {
        return viewOrderItemBinding.orderItemPosPick
    }

    override fun getArriveAddressInfo(): OrderItemPosInfoView {
        return viewOrderItemBinding.orderItemPosDelivery
    }

    override fun getOrderOverTimeView(): OrderOverTimeView {
        return viewOrderItemBinding.overTimeView
    }

    override fun getLargeOrderTipsView(): TextView {
        return viewOrderItemBinding.orderItemTips
    }

    override fun getAbnormalTipsView(): TextView {
        return viewOrderItemBinding.orderItemTips2
    }

    override fun getLineTipsAndOperationBtn(): View {
        return viewOrderItemBinding.orderItemTips2Line
    }

    override fun getTipsRootLayout(): ViewGroup {
        return viewOrderItemBinding.tipsLayout
    }

    /**
     * The nullable return type comes from the overridden signature; here the bound view is
     * returned.
     */
    override fun getLookWayView(): TextView? {
        return viewOrderItemBinding.orderItemLookWay
    }

    override fun getCashIcon(): ImageView {
        return viewOrderItemBinding.orderItemMakeCollections
    }

    override fun getOrderTypeView(): TextView {
        return viewOrderItemBinding.orderItemPickType
    }

    override fun getOrderItemStatusTipsView(): OrderItemStatusTipsView? {
        return viewOrderItemBinding.orderItemStatusTips
    }


    /**
     * Fills the distance row. The first value comes from getDistance with the product address
     * coordinates, which are passed as null when the order has no product address. The second
     * value comes from order.distance.
     */
    override fun afterUpdate(order: Order) {

        viewOrderItemBinding.distanceView.orderItemDistanceValue.text = getDistance(order.product_address?.lat, order.product_address?.lng)
        // order.distance is divided by 1000 and formatted to two digits before formatPriceValue
        // renders it with a km suffix, so a distance of 3000 is shown as 3 kilometres in whatever
        // form formatPriceValue produces.
        val dis = OperationUtils.formatDigits((order.distance / 1000).toDouble(), 2)
        viewOrderItemBinding.distanceView.orderItemDistanceValue2.text = "${formatPriceValue(dis.toString())}km"
    }
}
