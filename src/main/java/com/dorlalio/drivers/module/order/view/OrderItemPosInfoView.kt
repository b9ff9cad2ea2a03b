/*
 * A horizontal row that shows one end of an order: the pickup or the delivery address, a contact
 * line, and phone and navigation buttons. setData picks the address, contact and phone source from
 * isPick and order.type, writes the texts and sets click listeners that capture that order. Each
 * call to setData replaces the listeners. The navigation click passes the chosen coordinates to
 * NavigationHelper. setShowOrHideNavigationAndPhone shows or hides both buttons together.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PhoneUtils
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.databinding.ViewOrderItemPosInfoBinding
import com.dorlalio.drivers.utils.isZh
import com.dorlalio.drivers.utils.visible
import com.dorlalio.takeaway.libs.map.NavigationHelper

class OrderItemPosInfoView : LinearLayout {

    private val viewOrderItemPosInfoView: ViewOrderItemPosInfoBinding

    constructor(context: Context) : super(context) {
        viewOrderItemPosInfoView = ViewOrderItemPosInfoBinding.inflate(LayoutInflater.from(getContext()), this)
        orientation = HORIZONTAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewOrderItemPosInfoView = ViewOrderItemPosInfoBinding.inflate(LayoutInflater.from(getContext()), this)
        orientation = HORIZONTAL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewOrderItemPosInfoView = ViewOrderItemPosInfoBinding.inflate(LayoutInflater.from(getContext()), this)
        orientation = HORIZONTAL
    }

    private fun updateTypeBg(isPick: Boolean) {
        // The type badge is selected only on the delivery side, when isPick is false.
        viewOrderItemPosInfoView.orderItemPosType.isSelected = isPick.not()
    }

    fun setData(isPick: Boolean, order: Order) {
        updateTypeBg(isPick)

        //地址
        val title: CharSequence?
        if (isPick) {
            // If any link in the chain is null, the title is null and the TextView shows no text.
            title = order.product_address?.address?.currentText
        } else {
            title = order.user_address?.address?.currentText
        }
        viewOrderItemPosInfoView.orderItemPosTitle.text = title
        //联系人信息
        val contractSB = StringBuffer()
        // Each part is appended only when it is non-null. For example, store name "Shop A" and
        // mobile "123" give "Shop A 123", and a missing name gives just "123".
        if (isPick) {
            //取餐人的联系人显示规则是：店铺名 + 联系电话
            if (order.type == 1) {
                //取货点信息是商家信息（Type=1）
                order.store_name?.let { contractSB.append("${it} ") }
                // The mobile is appended last with no trailing space.
                order.store_mobile?.let { contractSB.append("${it}") }
            } else {
                //取货点是product_address：姓名 + 联系电话
                order.product_address?.contact?.let { contractSB.append("${it} ") }
                order.product_address?.mobile?.let { contractSB.append("${it}") }
            }
        } else {
            //送货点信息
            if (isZh()) {
                //中文显示规则是：姓名 + Mr /Mrs + 联系电话
                order.user_address?.contact?.let { contractSB.append("$it ") }

                // The contact already ends with a space, so "Li" with gender "Mr" and mobile "138"
                // gives "Li  Mr 138", with two spaces after the name.
                order.user_address?.getGenderString()?.let { contractSB.append(" ${it} ") }
            } else {
                //非中文显示规则是：Mr /Mrs + 姓名 + 联系电话
                order.user_address?.getGenderString()?.let { contractSB.append("${it} ") }
                order.user_address?.contact?.let { contractSB.append("${it} ") }
            }
            // The mobile comes last in both language orders.
            order.user_address?.mobile?.let { contractSB.append("${it}") }
        }
        viewOrderItemPosInfoView.orderItemPosContract.text = contractSB.toString()

        //电话和导航
        viewOrderItemPosInfoView?.orderItemPosPhone?.setOnClickListener {
            // The number is taken from the same source the contact line used, so the dialled
            // number matches the one shown.
            val mobile: String?
            if (isPick) {
                if (order.type == 1) {
                    //取货点是商家信息，拨打商家电话
                    mobile = order.store_mobile
                } else {
                    //取货点是product_address
                    mobile = order.product_address?.mobile
                }
            } else {
                //送货点是user_address
                mobile = order.user_address?.mobile
            }
            // A null mobile returns from the lambda without calling PhoneUtils.dial.
            PhoneUtils.dial(mobile ?: return@setOnClickListener)
        }

        viewOrderItemPosInfoView?.orderItemPosNavigation?.setOnClickListener {
            // The listener captures isPick and the order passed to this setData call.
            showMapSelectDialog(isPick, order)
        }
    }

    private fun showMapSelectDialog(isPick: Boolean, order: Order) {
        val lat: Double
        val lng: Double
        if (isPick) {
            // Missing coordinates fall back to 0.0.
            lat = order.product_address?.lat ?: 0.0
            lng = order.product_address?.lng ?: 0.0
        } else {
            lat = order.user_address?.lat ?: 0.0
            lng = order.user_address?.lng ?: 0.0
        }
        // The Activity is found from this view's context. Only the coordinates and a null last
        // argument are passed.
        NavigationHelper.toLocalMap(ActivityUtils.getActivityByContext(getContext()), lat, lng, null)
    }

    /**
     * Both buttons are switched together through the visible extension.
     */
    fun setShowOrHideNavigationAndPhone(show: Boolean) {
        viewOrderItemPosInfoView?.orderItemPosNavigation?.visible(show)
        viewOrderItemPosInfoView?.orderItemPosPhone?.visible(show)
    }
}
