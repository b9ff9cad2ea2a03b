/*
 * Builds the row of action buttons for one delivery order and runs the request behind each button.
 * initData clears the row, picks buttons from the order's delivery_status (or only a send button
 * when fromType is 99), then adds a contact button. addItemView measures each button and inserts
 * it at index 0, so the first button added ends up rightmost. Buttons that do not fit within
 * containerMaxWidth go into a "more" popup instead. Button clicks check the location, post
 * EventBus events and call OrderListPresenter. On success they post an OrderEvent so lists can
 * refresh or drop the order.
 */
package com.dorlalio.drivers.module.order.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.bean.event.OrderOperationEvent
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.im.activity.IMSelectOrderActivity
import com.dorlalio.drivers.module.im.fragment.OrderListIMSelectFragment
import com.dorlalio.drivers.module.order.helper.OrderHelper
import com.dorlalio.drivers.module.order.list.OrderListPresenter
import com.dorlalio.drivers.module.order.reporting.ReportingActivity
import com.dorlalio.drivers.module.order.view.MoreOperationWindow.PopItemBean
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.dp
import com.dorlalio.drivers.utils.getScreenHeight
import com.dorlalio.drivers.utils.getScreenWidth
import com.dorlalio.drivers.utils.isETalk
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResColor
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import org.greenrobot.eventbus.EventBus

@SuppressLint("ClickableViewAccessibility", "PrivateResource")
class OrderOperationView : LinearLayout {

    companion object {
        /**
         * Only VIEW_TYPE_LIST is checked: it gates the upload-image button and the empty-image
         * check in addPickEd.
         */
        const val VIEW_TYPE_LIST = 0
        const val VIEW_TYPE_DETAIL = 1
    }

    var order: Order? = null
    /**
     * Called with the order number when the picked button is pressed for an order without a take
     * way; set through setPickUp.
     */
    private var pickUpListener: ((orderNo: String?) -> Unit)? = null
    private var orderPresenter: OrderListPresenter? = null
    private var mViewType: Int = 0
    /**
     * Only the value 99 changes behaviour; initData then shows just the send-order button.
     */
    private var fromType: Int? = 1
    /**
     * Sum of the measured widths of the buttons in the row, plus one dividerWidth for each button
     * after the first; compared with containerMaxWidth in addItemView.
     */
    var itemTotalWidth = 0
    // android-all's LinearLayout has a hidden getDividerWidth(): keep this property off that JVM name.
    @get:JvmName("getOperationDividerWidth")
    var dividerWidth = 0
    /**
     * Starts as the screen width minus a fixed margin and is replaced by the measured inner width
     * in onMeasure, so only buttons added after a layout pass use the real width.
     */
    var containerMaxWidth = 0
    /**
     * Once true, every later addItemView call sends its button to moreWindow instead of the row,
     * until reset.
     */
    private var hasMore = false
    private val moreWindow by lazy {
        MoreOperationWindow(context)
    }
    /**
     * Lazy, so the row and haveMoreView always see the same instance; haveMoreView finds it by
     * identity.
     */
    private val moreView: LinearLayout by lazy {
        val tv = TextView(context)
        tv.setPadding(0, dp(4f), 0, dp(4f))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tv.setText(R.string.more)
        tv.isAllCaps = true
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorTextAssist))
        tv.setOnClickListener {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val locationY = location[1]
            val compare = locationY.compareTo(getScreenHeight(tv) * 0.75)
            // The popup is anchored to moreView, not to the tapped text, with a fixed horizontal
            // offset.
            moreWindow.show(moreView, dp(-18f), 0)
        }
        LinearLayout(context).apply {
            addView(tv)
        }
    }

    /**
     * The three constructors repeat the same setup: a horizontal row with a drawable divider
     * between children, and a starting width budget taken from the screen.
     */
    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
        dividerWidth = dp(8f)
        containerMaxWidth = getScreenWidth(this) - dp(32f * 2)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
        dividerWidth = dp(8f)
        containerMaxWidth = getScreenWidth(this) - dp(32f * 2)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
        dividerWidth = dp(8f)
        containerMaxWidth = getScreenWidth(this) - dp(32f * 2)
    }


    /**
     * Needs layoutParams to be set already, so the view must be attached to a parent before
     * initData runs. It returns the width to WRAP_CONTENT after an overflow set it to
     * MATCH_PARENT. It also empties the popup, so binding again, as in a reused list row, does not
     * pile up old buttons.
     */
    private fun reset() {
        layoutParams.apply {
            width = LayoutParams.WRAP_CONTENT
            this@OrderOperationView.layoutParams = this
        }
        removeAllViews()
        moreWindow.clear()
        itemTotalWidth = 0
        hasMore = false
    }

    /**
     * Returns false and hides the view when there is no order; otherwise it rebuilds the row.
     * Because each button is inserted at index 0, the order of the calls below sets the order on
     * screen. For status 4 the buttons are picked plus arrive-store or upload-image, and the
     * picked button ends up on the right. addContactOnline runs last, so the contact button is
     * leftmost unless the row has overflowed.
     */
    fun initData(
        orderBean: Order?, type: Int, fromType: Int?, presenter: OrderListPresenter?
    ): Boolean {
        if (orderBean == null) {
            this.visible(false)
            return false
        }
        this.order = orderBean
        this.mViewType = type
        this.fromType = fromType
        this.orderPresenter = presenter

        reset()
        // Early return: the order-selection screen gets only the send button, and no contact
        // button.
        if (fromType == 99) {
            addSendOrder()
            return true
        }
        when (orderBean.delivery_status) {
            2 -> {
                addPickUp()
            }

            // For status 8 the arrive-store button is still added, but addArriveStore disables it.
            4, 8 -> {
                addPickEd()
                val orderTakeWay = this@OrderOperationView.order?.haveTakeWay()
                if (orderTakeWay == true) {
                    addArriveStore()
                } else {
                    addUploadImage()
                }
            }

            16 -> {
                addServiceStore()
                val orderTakeWay = this@OrderOperationView.order?.haveTakeWay()
                if (orderTakeWay == true) {
                    addReporting(orderBean)
                }
            }

            else -> {
                // Any status not listed above shows a label with no action; see addCompletedOrder.
                addCompletedOrder()
            }
        }
        addContactOnline()
        return true
    }

    /**
     * Passes the order back to the hosting IMSelectOrderActivity, reached through the presenter's
     * view fragment. If any cast in that chain fails, the click does nothing.
     */
    private fun addSendOrder() {
        addItemView(
            R.string.im_send_order, true,
            0, R.drawable.selector_btn_accent_8, R.color.white.toResColor()
        ) {
            ((orderPresenter?.mView as? OrderListIMSelectFragment)?.activity as? IMSelectOrderActivity)?.selectOrderComplete(
                order
            )
        }
    }

    private fun addPickUp() {
        addItemView(
            R.string.title_pick_up, true,
            0, R.drawable.selector_btn_accent_8, R.color.white.toResColor()
        ) {
            pickUpOrder()
        }
    }

    private fun addPickEd() {
        addItemView(
            R.string.title_order_pick_ed, true,
            0, R.drawable.selector_btn_accent_8, R.color.white.toResColor()
        ) {
            // Orders with a take way confirm the pickup here. Other orders hand off to
            // pickUpListener, after an image check that runs only in list view.
            val orderTakeWay = this@OrderOperationView.order?.haveTakeWay()
            if (orderTakeWay == true) {
                pickEd()
            } else {
                if (mViewType == VIEW_TYPE_LIST) {
                    // A null image list skips the check; only a non-null empty list shows the
                    // toast and stops before the listener runs.
                    order?.rider_confirm_images?.let {
                        if (it.isEmpty()) {
                            showToast(R.string.toast_upload_image)
                            return@addItemView
                        }
                    }
                }
                pickUpListener?.invoke(order?.order_no)
            }
        }
    }

    private fun addArriveStore() {
        order ?: return
        // A disabled ItemView takes no clicks, and a lighter text colour shows that state.
        val enable = order!!.delivery_status != 8
        addItemView(
            R.string.title_arrive_store, enable,
            0,
            R.drawable.select_arrve_store,
            if (enable) R.color.themeColor.toResColor() else R.color.color_theme_60.toResColor()
        ) {
            arriveStore()
        }
    }

    /**
     * The labels follow order.status: 65536 shows delivered and 16 shows cancelled. A background
     * resource of 0 leaves the label without a background, and the empty listener makes it inert.
     */
    private fun addCompletedOrder() {
        addItemView(
            when (order!!.status) {
                65536 -> {
                    R.string.order_status_deliveried
                }

                16 -> {
                    R.string.order_status_cancel
                }

                else -> {
                    R.string.title_order_completed
                }
            },
            true,
            0,
            0,
            R.color.black_A6_typeface.toResColor()
        ) {}
    }

    private fun addServiceStore() {
        order ?: return
        addItemView(
            R.string.order_status_service, order!!.unnormal_status == 0,
            0,
            R.drawable.selector_btn_accent_8, R.color.white.toResColor()
        ) {
            serviceStore()
        }

    }

    private fun addContact() {
        addItemView(
            R.string.title_contact_online, true,
            0,
            R.drawable.select_arrve_store,
            R.color.themeColor.toResColor()
        ) {
            // The clicked view is the anchor that ShowContactPop uses to place the popup.
            it?.let {
                ShowContactPop(it, order!!)
            }
        }
    }

    private fun addUploadImage() {
        if (mViewType == VIEW_TYPE_LIST) {
            addItemView(
                R.string.title_upload_image, true,
                0,
                R.drawable.select_arrve_store, R.color.themeColor.toResColor()
            ) {
                openOrderDetail()
            }
        }
    }

    private fun openOrderDetail() {
        order ?: return
        EventBus.getDefault().post(OrderEvent().apply {
            setOrderNo(order?.order_no)
            setType("details")
        })
    }

    /**
     * Shown only while unnormal_status is 0. The label switches to "report again" once
     * unnormal_record is non-empty; a null record also gives the "again" label, because the check
     * needs a true result.
     */
    private fun addReporting(order: Order?) {
        order?.apply {
            if (unnormal_status == 0) {
                addItemView(
                    // First report while no abnormal record exists, otherwise report again
                    if (unnormal_record?.isEmpty() == true) R.string.title_abnormal_reporting else R.string.title_abnormal_again,
                    true,
                    priority = 1,
                    R.drawable.select_arrve_store,
                    R.color.themeColor.toResColor()
                ) {
                    ReportingActivity.start(context, this@apply)
                }
            }
        }
    }

    /**
     * When the row has overflowed, the popup is anchored to moreView with site 0. Otherwise site
     * depends on where the button sits on screen. For example, on a screen 2000 px tall the cutoff
     * is 1500: a button at y = 1400 gives site 1, and one at y = 1600 gives site 0.
     */
    private fun ShowContactPop(view: View, order: Order) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val locationY = location[1]
        LogUtils.d(location)
        if (haveMoreView()) {
            val location = IntArray(2)
            moreView.getLocationOnScreen(location)
            val locationY = location[1]
            val compare = locationY.compareTo(getScreenHeight(this) * 0.75)

            MoreOperationWindow(context, site = 0).apply {
                setDataList(createContactItemData(order))
                show(moreView, dp(-18f), 0)
            }
        } else {
            MoreOperationWindow(context, site = if (locationY < getScreenHeight(this) * 0.75) 1 else 0).apply {
                setDataList(createContactItemData(order))
                show(view)
            }
        }
    }

    private fun haveMoreView(): Boolean {
        children.forEach {
            if (it == moreView) {
                return true
            }
        }
        return false
    }

    /**
     * Can return an empty list when eTalk is off or the order has neither a user nor a store. Each
     * entry looks up the Activity from context at click time and does nothing if none is found.
     */
    private fun createContactItemData(order: Order): ArrayList<PopItemBean> {
        val popItemList = ArrayList<PopItemBean>()
        if (isETalk() && order.etalk?.haveUser() == true) {
            popItemList.add(PopItemBean(R.string.contact_customer) {
                val activity: Activity = ActivityUtils.getActivityByContext(context) ?: return@PopItemBean
                OrderHelper.contractUser(activity, order)
            })
        }
        if (isETalk() && order.etalk?.haveStore() == true) {
            popItemList.add(PopItemBean(R.string.contact_shop) {
                val activity = ActivityUtils.getActivityByContext(context) ?: return@PopItemBean
                OrderHelper.contractStore(activity, order)
            })
        }
        return popItemList
    }

    /**
     * A missing location posts SetEvent("location") and stops before anything else. The operation
     * event of type 2 is posted when the dialog opens, before the user confirms.
     */
    private fun serviceStore() {
        order ?: return
        if (checkLocation()) {
            EventBus.getDefault().post(SetEvent("location"))
            return
        }
        setEventOrderData(2)
        CommonConfirmDialog(context).setTitleTips(R.string.dialog_Details.toResString())
            .setMsg(context.getString(R.string.dialog_msg_send)).setRightClickListener {
                orderPresenter?.putOrderComplete(order!!.order_no ?: "") {
                    EventBus.getDefault().post(OrderEvent().apply {
                        setOrderNo(it)
                        setType("notify")
                    })
                    // Updating the local order lets the next initData show the delivered label
                    // (status 65536), because 32 is not one of the handled delivery states.
                    order!!.status = 65536
                    order!!.delivery_status = 32
                }
            }.show()
    }

    /**
     * A latitude or longitude of exactly 0.0 is treated as no location fix.
     */
    private fun checkLocation() = (DorlaLioUtils.getRealLat() == 0.0 || DorlaLioUtils.getRealLng() == 0.0)

    /**
     * Posts operation event type 1 and then asks the presenter to confirm the pickup; arriveStore
     * uses type 0 and serviceStore type 2.
     */
    private fun pickEd() {
        order ?: return
        if (checkLocation()) {
            EventBus.getDefault().post(SetEvent("location"))
            return
        }
        setEventOrderData(1)
        orderPresenter?.orderPickEd()
    }

    private fun arriveStore() {
        order ?: return
        if (checkLocation()) {
            EventBus.getDefault().post(SetEvent("location"))
            return
        }
        setEventOrderData(0)
        requestSigIn(order!!)
    }

    /**
     * Signs the rider in at the store with no confirmation flag or photo by default. On success it
     * posts a "notify" event with the order number returned by the callback and shows a toast.
     */
    private fun requestSigIn(order: Order, sure: Int? = null, photo: String? = null) {
        orderPresenter?.let { presenter ->
            presenter.putArriveStore(
                order.order_no ?: "",
                sure,
                photo
            ) {
                EventBus.getDefault().post(OrderEvent().apply {
                    setOrderNo(it)
                    setType("notify")
                })
                showToast(context.getString(R.string.toast_rider_sigin))
            }
        }
    }

    /**
     * Public variant of the store sign-in for callers that pass a confirmation flag or violation
     * photo. Needs order to be set, and shows the violation toast only when a photo was sent.
     */
    fun requestSigInOut(sure: Int? = null, photo: String? = null) {
        orderPresenter?.let { presenter ->
            presenter.putArriveStore(
                order!!.order_no ?: "",
                sure,
                photo
            ) {
                if (photo != null) showToast(R.string.toast_violation_success)
                EventBus.getDefault().post(OrderEvent().apply {
                    setOrderNo(it)
                    setType("notify")
                })
            }
        }
    }

    /**
     * Posts "remove" rather than "notify", so listeners can drop the order from the current list.
     * The when picks the first match: a large order shows only the large-order tip, even if a
     * photo was sent.
     */
    fun requestOrderTakeOut(sure: Int? = null, photo: String? = null, food_photo: String? = null) {
        orderPresenter?.let { presenter ->
            presenter.putOrderTake(
                order!!.order_no ?: "",
                sure,
                photo,
                food_photo
            ) {
                when {
                    order!!.haveLarge() -> showToast(R.string.large_order_tips.toResString())
                    photo != null -> showToast(R.string.toast_violation_success)
                }
                EventBus.getDefault().post(OrderEvent().apply {
                    setOrderNo(it)
                    setType("remove")
                })
            }
        }
    }

    /**
     * Same completion request as the confirm path in serviceStore, but it takes a flag and a photo
     * from the caller and shows no dialog.
     */
    fun requestOrderComplete(sure: Int? = null, photo: String? = null) {
        orderPresenter?.let {
            it.putOrderComplete(order!!.order_no ?: "", sure, photo) {
                if (photo != null) showToast(R.string.toast_violation_success)
                EventBus.getDefault().post(OrderEvent().apply {
                    setOrderNo(it)
                    setType("notify")
                })
                order!!.status = 65536
                order!!.delivery_status = 32
            }
        }
    }

    /**
     * Has no null check on order: a missing order number is sent as an empty string. On success it
     * posts "remove" so the order leaves the pickup list.
     */
    fun pickUpOrder() {
        if (checkLocation()) {
            EventBus.getDefault().post(SetEvent("location"))
            return
        }
        orderPresenter?.putOrderPickUp(order?.order_no ?: "") {
            EventBus.getDefault().post(OrderEvent().apply {
                setOrderNo(it)
                setType("remove")
            })
            showToast(context.getString(R.string.toast_pick_success))
        }
    }

    private fun addContactOnline(): Boolean {
        // Needs order to be set; initData calls this only after checking for null.
        if (isETalk() && order!!.haveETalk()) {
            addContact()
            return true
        }
        return false
    }

    fun setPickUp(l: ((orderNo: String?) -> Unit)) {
        pickUpListener = l
    }

    /**
     * The type tells listeners which action started the event: 0 arrive store, 1 picked, 2 service
     * store.
     */
    private fun setEventOrderData(type: Int) {
        EventBus.getDefault().post(OrderOperationEvent().apply {
            setOrder(this@OrderOperationView.order)
            setType(type)
        })
    }

    /**
     * Keeps the measured inner width as the width budget for the next buttons. In UNSPECIFIED mode
     * the value stays as it was, since the padding is added and then removed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val mWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> widthSize
            MeasureSpec.UNSPECIFIED -> containerMaxWidth + paddingLeft + paddingRight
            else -> containerMaxWidth + paddingLeft + paddingRight
        }
        containerMaxWidth = mWidth - (paddingLeft + paddingRight)
    }

    /**
     * Each new button is measured with no limit and compared with the space left, counting one
     * divider. For example, with containerMaxWidth 900 and dividerWidth 24, a first button of 300
     * passes (324) and the total becomes 300. A second button of 280 passes (604) and the total
     * becomes 604. A third of 320 gives 948 > 900, so the row switches to "more" mode.
     */
    private fun addItemView(
        @StringRes textResId: Int,
        accent: Boolean = true,
        priority: Int = 0,
        @DrawableRes backgroundRes: Int = R.drawable.select_arrve_store,
        @ColorInt textColorID: Int = R.color.theme_black_a6_typeface_text_color.toResColor(),
        listener: ((View?) -> Unit)
    ): View {
        // After an overflow, each later button goes straight to the popup, and moreView is
        // returned as its anchor.
        if (hasMore) {
            moreWindow.addItem(PopItemBean(textResId, listener))
            return moreView
        }
        val itemView = getItemView(textResId, accent, listener, backgroundRes, textColorID)
        itemView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Items that no longer fit go into the "more" popup
        return if (itemTotalWidth + itemView.measuredWidth + dividerWidth > containerMaxWidth) {
            // Cannot be true here, because the early return above already handles hasMore.
            if (hasMore) {
                moreWindow.addItem(PopItemBean(textResId, listener))
                moreView
            } else {
                hasMore = true
                // MATCH_PARENT lets the weighted moreView take the space left in the row.
                this@OrderOperationView.layoutParams.apply {
                    width = LayoutParams.MATCH_PARENT
                    this@OrderOperationView.layoutParams = this
                }
                moreView.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                // If the "more" label itself does not fit, the button at index 0 (the one added
                // last) moves into the popup and leaves the row. itemTotalWidth is not reduced
                // after that.
                if (itemTotalWidth + moreView.measuredWidth + dividerWidth > containerMaxWidth) {
                    val beforeView = this@OrderOperationView.getChildAt(0) as ItemView
                    moreWindow.addItem(
                        PopItemBean(
                            beforeView.textResId, beforeView.listener
                        )
                    )
                    this@OrderOperationView.removeViewAt(0)
                }
                // Placed at index 0 with weight 1, so "more" sits at the start of the row and
                // fills the gap up to the buttons.
                addView(moreView, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                })
                // The button that overflowed goes into the popup, after any button moved there
                // just above.
                moreWindow.addItem(PopItemBean(textResId, listener))
                itemView
            }
        } else {
            // Index 0 keeps the insertion order described in initData. The divider is counted only
            // from the second child on, because dividers are drawn only between children.
            addView(itemView, 0, layoutParams)
            itemTotalWidth += itemView.measuredWidth
            if (childCount > 1) {
                itemTotalWidth += dividerWidth
            }
            itemView
        }
    }

    private fun getItemView(
        @StringRes textResId: Int,
        accent: Boolean = true,
        listener: (View?) -> Unit,
        @DrawableRes backgroundRes: Int = R.drawable.select_arrve_store,
        @ColorInt textColorID: Int = R.color.theme_black_a6_typeface_text_color.toResColor()
    ): ItemView {
        return ItemView(context, textResId, accent, listener, backgroundRes, textColorID)
    }


    /**
     * Keeps textResId and listener so that addItemView can move an existing button into the popup
     * with the same label and action.
     */
    inner class ItemView constructor(
        context: Context,
        @StringRes var textResId: Int,
        var accent: Boolean = true,
        val listener: ((View?) -> Unit)?,
        @DrawableRes var backgroundRes: Int,
        @ColorInt var textColorID: Int
    ) : AppCompatTextView(context) {
        init {
            setText(textResId)
            // One line and a minimum width keep the size measured in addItemView stable.
            setMaxLines(1)
            isAllCaps = true
            setPadding(dp(16f), dp(10f), dp(16f), dp(10f))
            setMinWidth(dp(90F))
            gravity = Gravity.CENTER
            includeFontPadding = false
            // accent sets both the selected and enabled state, so a button passed accent = false
            // is drawn disabled and ignores taps.
            isSelected = accent
            isEnabled = accent
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(textColorID)
            setBackgroundResource(backgroundRes)
            setOnClickListener {
                // Rapid repeat taps are dropped here, before any request or dialog starts.
                if (DorlaLioUtils.isFastClick()) return@setOnClickListener
                listener?.invoke(it)
            }
        }
    }
}
