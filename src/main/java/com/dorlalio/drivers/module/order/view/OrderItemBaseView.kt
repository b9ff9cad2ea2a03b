/*
 * Fills an order-list card from an Order. Subclasses supply the child views through nullable
 * getters, and every use of them is null-safe, so a layout may leave any of them out. update()
 * writes the date, store title, pickup and arrival photos, address rows, tip banners, operation
 * buttons and status tips, then calls the afterUpdate hook. Click callbacks and the presenter are
 * held in fields, and those fields are read only when a click happens or when update() runs. So
 * the setters should be called before update(), or at least before the user taps.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.module.order.list.OrderListContract
import com.dorlalio.drivers.module.order.list.OrderListPresenter
import com.dorlalio.drivers.module.route.RoutePlanActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.dp
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

abstract class OrderItemBaseView : LinearLayout {

    /**
     * Each getter may return null when a subclass layout lacks that view, and the matching step is
     * then skipped.
     */
    abstract fun getCommonDateTimeView(): CommonDateTimeView?
    abstract fun getLookWayView(): TextView?
    abstract fun getLineTipsAndOperationBtn(): View?
    abstract fun getTipsRootLayout(): ViewGroup?
    abstract fun getAbnormalTipsView(): TextView?
    abstract fun getLargeOrderTipsView(): TextView?
    abstract fun getOrderOverTimeView(): OrderOverTimeView?
    abstract fun getCashIcon(): ImageView?
    abstract fun getOrderTypeView(): TextView?
    abstract fun getOrderItemStatusTipsView(): OrderItemStatusTipsView?
    abstract fun getStoreItemTitle(): TextView?
    abstract fun getOrderItemPickImage(): ImageView?
    abstract fun getOrderItemPickImage2(): ImageView?
    abstract fun getPickAndArriveArrow(): View?
    abstract fun getArriveLayout(): ViewGroup?
    abstract fun getOrderItemArriveImage(): ImageView?
    abstract fun getOrderItemArriveImage2(): ImageView?

    abstract fun getPickAddressInfo(): OrderItemPosInfoView?
    abstract fun getArriveAddressInfo(): OrderItemPosInfoView?
    abstract fun getOrderOperationView(): OrderOperationView?

    protected var orderData: Order? = null
    /**
     * Handed to the operation view in update(), so it must be set before update() for the buttons
     * to get it.
     */
    private var orderPresenter: OrderListPresenter? = null
    /**
     * Receives the pickup photo list and the index tapped; the shown code always passes index 0.
     */
    private var imageOnClick: ((List<String>, Int) -> Unit)? = null
    private var addressImageListener: ((ArrayList<String>) -> Unit)? = null

    /**
     * All three constructors apply the same setup: vertical layout, white rounded background, and
     * a 16dp bottom padding that keeps the other paddings as they are.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_8_white)
        setPadding(paddingLeft, paddingTop, paddingRight, 16f.dp())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_8_white)
        setPadding(paddingLeft, paddingTop, paddingRight, 16f.dp())
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_8_white)
        setPadding(paddingLeft, paddingTop, paddingRight, 16f.dp())
    }

    fun showBtn(show: Boolean) {
        getOrderOperationView()?.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Re-entrant: each call overwrites text, visibility and listeners, so a recycled card shows
     * only the new order. haveList false keeps the abnormal tip hidden even when a reason exists.
     */
    fun update(order: Order, type: Int?, haveList: Boolean = true) {
        this.orderData = order
        getCommonDateTimeView()?.refresh(order.delivery_expected_time)

        getStoreItemTitle()?.text = "#" + order.store_no + " " + order.getStoreName()
        // Hidden first so that setLeftImageListView only has to show it when a second photo
        // exists.
        getOrderItemPickImage2()?.visible(false)
        setLeftImageListView(order)
        // Arrive photos: the main slot falls back to address_photo2 when address_photo is empty,
        // and the second slot shows only when both exist. For example, photo empty and photo2 set
        // puts photo2 in the main slot and hides the second.
        order.user_address?.let { address ->
            if (address.address_photo.isNullOrEmpty() && address.address_photo2.isNullOrEmpty()) {
                getPickAndArriveArrow()?.visible(false)
                getArriveLayout()?.visible(false)
            } else {
                getPickAndArriveArrow()?.visible(true)
                getArriveLayout()?.visible(true)
            }
            val imgPath =
                if (address.address_photo.isNullOrEmpty() && !address.address_photo2.isNullOrEmpty())
                    address.address_photo2 else address.address_photo
            getOrderItemArriveImage()?.load(imgPath.formatCDN("!144x144.jpg"))
            getOrderItemArriveImage2()?.load(address.address_photo2.formatCDN("!144x144.jpg"))
            getOrderItemArriveImage2()?.visible(!address.address_photo2.isNullOrEmpty() && !address.address_photo.isNullOrEmpty())
        }
        // Always passes two entries in fixed order, using an empty string for a missing photo, so
        // the listener sees positions that do not shift.
        getArriveLayout()?.setOnClickListener {
            val imgList = ArrayList<String>()
            imgList.add(order.user_address?.address_photo ?: "")
            imgList.add(order.user_address?.address_photo2 ?: "")
            addressImageListener?.invoke(imgList)
        }
        getPickAddressInfo()?.setData(true, order)
        getArriveAddressInfo()?.setData(false, order)

        //是否展示超时栏
        getOrderOverTimeView()?.setOrderData(order)
        //是否展示大单
        getLargeOrderTipsView()?.visible(order.is_large_order == 1)
        //是否展示异常
        getAbnormalTipsView()?.visible(order.unnormal_reason != null && haveList)

        // Must run after the three tip views above have set their visibility, because it shows the
        // container only if at least one of them is visible.
        getTipsRootLayout()?.visible(getLargeOrderTipsView()?.visibility == VISIBLE || getAbnormalTipsView()?.visibility == VISIBLE || getOrderOverTimeView()?.visibility == VISIBLE)


        // Status 2 uses the confirm text, 1 and 8 use the waiting text, and every other value uses
        // the finished text. Each inserts the reason's current text.
        when (order.unnormal_status) {
            2 -> {
                getAbnormalTipsView()?.text = String.format(context.getString(R.string.unnormal_comfirm_s), order.unnormal_reason?.currentText)
            }
            1, 8 -> {
                getAbnormalTipsView()?.text = String.format(context.getString(R.string.unnormal_waiting_s), order.unnormal_reason?.currentText)
            }
            else -> {
                getAbnormalTipsView()?.text = context.getString(R.string.unnormal_finish)
            }
        }

        getOrderOperationView()?.initData(order, OrderOperationView.VIEW_TYPE_LIST, type, this.orderPresenter)

        getLookWayView()?.setOnClickListener {
            RoutePlanActivity.start(context, order)
        }

        getCashIcon()?.visible(order.havePayCash())

        getOrderTypeView()?.text = if (order.isTakeaway()) toResString(R.string.order_status_take) else
            context.getString(R.string.order_status_flash)

        // delivery_expected_time is in seconds, so it is scaled to milliseconds and the span from
        // now is measured in minutes.
        val timeSpan = TimeUtils.getTimeSpanByNow(order.delivery_expected_time * 1000, TimeConstants.MIN)

        // Status tips appear only for delivery_status 3 to 16 inclusive. A span of 10 or less sets
        // the red image, so 8 gives true and 15 gives false.
        if (order.delivery_status > 2 && order.delivery_status <= 16) {
            updateStatusTips(timeSpan <= 10, order.delivery_expected_time, order.haveUrge())
        } else {
            getOrderItemStatusTipsView()?.visible(false)
        }

        // When the status tips fire their listener, the overtime banner is refreshed, but only
        // while it is visible.
        getOrderItemStatusTipsView()?.upItemStatusTipsListener {
            if (getOrderOverTimeView()?.visibility == VISIBLE) {
                getOrderOverTimeView()?.setOrderData(order)
            }
        }
        // Runs last, so a subclass override sees every field already filled.
        afterUpdate(order)
    }

    open fun afterUpdate(order: Order) {

    }

    /**
     * Requires an OrderListPresenter instance; any other implementation makes the cast throw.
     */
    fun setOrderPresenter(orderPresenter: OrderListContract.Presenter) {
        this.orderPresenter = orderPresenter as OrderListPresenter
    }

    /**
     * Takeaway orders use the store head photos; other orders use up to two pickup address photos.
     * For example, one photo loads the first slot and leaves the second hidden, and no photos
     * shows the default icon.
     */
    private fun setLeftImageListView(order: Order) {

        val dataList = ArrayList<String>()

        if (order.isTakeaway()) {
            order.store_head_photo?.let {
                dataList.addAll(it)
            }
        } else {
            order.product_address?.address_photo?.let {
                dataList.add(it)
            }
            order.product_address?.address_photo2?.let {
                dataList.add(it)
            }
        }

        if (dataList.isNotEmpty()) {

            getOrderItemPickImage()?.load(dataList[0].formatCDN("!144x144.jpg"))
            // The click passes the whole list, so the viewer can page through every photo even
            // though only two are shown.
            getOrderItemPickImage()?.setOnClickListener {
                imageOnClick?.invoke(dataList, 0)
            }
            if (dataList.size >= 2) {
                dataList[1].let {
                    getOrderItemPickImage2()?.visible(true)
                    getOrderItemPickImage2()?.load(it.formatCDN("!144x144.jpg"))
                }
            }

        } else {
            getOrderItemPickImage()?.setImageResource(R.mipmap.default_icon)
            getOrderItemPickImage2()?.visible(false)
        }
    }

    /**
     * Distance from the device's current position to the given point, formatted; the result is
     * empty if either coordinate is null.
     */
    fun getDistance(endLat: Double?, endLng: Double?): String {
        val realLat = DorlaLioUtils.getRealLat()
        val realLng = DorlaLioUtils.getRealLng()
        return if (endLat != null && endLng != null) {
            val distance = DorlaLioUtils.getDistance(realLat, realLng, endLat, endLng)
            DorlaLioUtils.distanceChange(distance)

        } else ""
    }

    /**
     * Pickup-to-customer distance; any missing coordinate is replaced by 0.0 before the distance
     * is computed.
     */
    fun getEndDistance(order: Order): String {
        val distance = DorlaLioUtils.getDistance(order.product_address?.lat
                ?: 0.0, order.product_address?.lng
                ?: 0.0, order.user_address?.lat
                ?: 0.0, order.user_address?.lng
                ?: 0.0)
        return DorlaLioUtils.distanceChange(distance)
    }


    private fun updateStatusTips(showRedImage: Boolean, time: Long = 0, isUrger: Boolean) {
        // The time is converted from seconds to milliseconds here, so callers pass the raw order
        // value.
        getOrderItemStatusTipsView()?.updateUI(showRedImage, time * 1000, isUrger)
    }

    /**
     * Toggles the abnormal tip together with the line that holds the tips and operation button.
     */
    fun updateAbnormal(show: Boolean) {
        getAbnormalTipsView()?.visible(show)
        getLineTipsAndOperationBtn()?.visible(show)
    }

    fun setStoreLogoOnClick(l: (List<String>, Int) -> Unit) {
        this.imageOnClick = l
    }

    fun setAddressImageOnClick(l: (ArrayList<String>) -> Unit) {
        this.addressImageListener = l
    }

}
