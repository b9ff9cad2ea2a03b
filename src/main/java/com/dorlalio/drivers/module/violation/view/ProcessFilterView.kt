/*
 * Provides a filter panel that collects an approval status and an optional date range and hands
 * them to a listener. The tag grid supplies the status as the index of the selected tag, and two
 * date pickers fill beginDate and endDate, each rejecting a date on the wrong side of the other.
 * Reset clears both dates and selects the first tag without notifying anyone; only the confirm
 * button calls the listener. initTags must be called for the tag grid to receive its labels, and
 * every touch on the panel is consumed.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewProgressFilterBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.dp
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 自定义筛选条件过滤的View
 */
class ProcessFilterView : LinearLayout {

    /**
     * These tell chooseDate which of the two dates a picked value goes to.
     */
    private val TYPE_DATE_BEGIN = 1
    private val TYPE_DATE_END = 2
    /**
     * Created on first picker use and never changed here, so every picker opens at that same
     * moment rather than at a previously chosen date.
     */
    private val selectedDate by lazy { Calendar.getInstance() }
    private val dateFormat by lazy { SimpleDateFormat(DorlaLioDateUtils.defaultSimpleDateFormat) }
    private var beginDate: Date? = null
    private var endDate: Date? = null
    /**
     * Receives the selected tag index, which is null when no tag is selected, and the two dates;
     * at call time the dates are either both null or both set.
     */
    private var confirmListener: ((status: Int?, beginDate: Date?, endDate: Date?) -> Unit)? = null
    /**
     * Set only inside the delayed block of initTags, after the labels are in place.
     */
    private var tagsInit = false
    private val viewBinding: ViewProgressFilterBinding

    fun setOnConfirmListener(l: (status: Int?, beginDate: Date?, endDate: Date?) -> Unit) {
        confirmListener = l
    }

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_half_bottom_white)
        val padding = 16f.dp()
        setPadding(padding, padding, padding, padding)
        // inflate attaches the layout to this view and returns this view, and the binding is built
        // from it. The second constructor repeats the same setup, so any change here must be made
        // in both.
        viewBinding = ViewProgressFilterBinding.bind(inflate(context, R.layout.view_progress_filter, this)).apply {
            viewTag.apply {
                setColumnNum(3)
                setBackgroundColor(arrayOf("#0a000000", "#1a14B5F9"))
                setTextColor(arrayOf("#A6000000", "#14B5F9"))
                setBorderColor(arrayOf())
                setTagItemPadding(12, 6)
                setRadius(8f)
                setTextSize(14f)
                setTagClickable(true)
            }
            ivBeginDate.setOnClickListener {
                chooseDate(TYPE_DATE_BEGIN)
            }
            tvBeginDate.setOnClickListener {
                chooseDate(TYPE_DATE_BEGIN)
            }
            ivEndDate.setOnClickListener {
                chooseDate(TYPE_DATE_END)
            }
            tvEndDate.setOnClickListener {
                chooseDate(TYPE_DATE_END)
            }
            tvReset.setOnClickListener {
                // Index 0 is the all label, so reset goes back to that tag; the listener is not
                // called until confirm.
                viewTag.setSelectItem(0)
                tvBeginDate.text = null
                tvEndDate.text = null
                beginDate = null
                endDate = null
            }
            tvConfirm.setOnClickListener {
                // lastOrNull takes the final entry of the selection list; its index follows the
                // order of the labels set in initTags, from 0 for all up to 5.
                val status = viewTag.getSelectedTagInfo().lastOrNull()?.index
                // A half-filled range is refused: with only a begin date the end-time tip shows,
                // and with only an end date the begin-time tip shows. The listener runs only when
                // both dates or neither are set.
                if (beginDate == null && endDate != null) {
                    showToast(R.string.tips_begin_time)
                } else if (beginDate != null && endDate == null) {
                    showToast(R.string.tips_end_time)
                } else {
                    confirmListener?.invoke(status, beginDate, endDate)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_half_bottom_white)
        val padding = 16f.dp()
        setPadding(padding, padding, padding, padding)
        viewBinding = ViewProgressFilterBinding.bind(inflate(context, R.layout.view_progress_filter, this)).apply {
            viewTag.apply {
                setColumnNum(3)
                setBackgroundColor(arrayOf("#0a000000", "#1a14B5F9"))
                setTextColor(arrayOf("#A6000000", "#14B5F9"))
                setBorderColor(arrayOf())
                setTagItemPadding(12, 6)
                setRadius(8f)
                setTextSize(14f)
                setTagClickable(true)
            }
            ivBeginDate.setOnClickListener {
                chooseDate(TYPE_DATE_BEGIN)
            }
            tvBeginDate.setOnClickListener {
                chooseDate(TYPE_DATE_BEGIN)
            }
            ivEndDate.setOnClickListener {
                chooseDate(TYPE_DATE_END)
            }
            tvEndDate.setOnClickListener {
                chooseDate(TYPE_DATE_END)
            }
            tvReset.setOnClickListener {
                viewTag.setSelectItem(0)
                tvBeginDate.text = null
                tvEndDate.text = null
                beginDate = null
                endDate = null
            }
            tvConfirm.setOnClickListener {
                val status = viewTag.getSelectedTagInfo().lastOrNull()?.index
                if (beginDate == null && endDate != null) {
                    showToast(R.string.tips_begin_time)
                } else if (beginDate != null && endDate == null) {
                    showToast(R.string.tips_end_time)
                } else {
                    confirmListener?.invoke(status, beginDate, endDate)
                }
            }
        }
    }

    fun initTags() {
        if (tagsInit) return
        // The labels are set 20 ms after the call, posted to this view's message queue.
        postDelayed({
            viewBinding.viewTag.apply {
                setTagList(
                    listOf(
                        toResString(R.string.all),
                        toResString(R.string.violation_status_submit),
                        toResString(R.string.violation_status_approval_ing),
                        toResString(R.string.violation_status_pass),
                        toResString(R.string.violation_status_rejected),
                        toResString(R.string.violation_status_withdraw)
                    )
                )
                setSelectItem(0)
                tagsInit = true
            }
        }, 20)
    }

    /**
     * The picker shows only the year, month and day columns. Bounds are strict, so a begin date
     * equal to the end date is accepted. For example, with the end set to the 10th, picking the
     * 12th as the begin shows the invalid-date tip and keeps the old begin.
     */
    private fun chooseDate(dateType: Int) {
        CustomTimePickerBuilder(context,
            OnTimeSelectListener { date, _ ->
                if (dateType == TYPE_DATE_BEGIN) {
                    if (endDate != null && date.after(endDate)) {
                        showToast(toResString(R.string.tips_begin_date_invalidate))
                        return@OnTimeSelectListener
                    }
                    beginDate = date
                    viewBinding.tvBeginDate.text = dateFormat.format(beginDate!!)
                }
                if (dateType == TYPE_DATE_END) {
                    if (beginDate != null && date.before(beginDate)) {
                        showToast(toResString(R.string.tips_begin_date_invalidate))
                        return@OnTimeSelectListener
                    }
                    endDate = date
                    viewBinding.tvEndDate.text = dateFormat.format(endDate!!)
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            // Fully transparent white outside the picker
            .setOutSideColor(0x00FFFFFF)
            .setLineSpacingMultiplier(2f)
            .setDate(selectedDate)
            .build().show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 拦截事件，防止点击穿透到背后的View
        return true
    }
}
