/*
 * A horizontal row that shows a timestamp as month/day plus hour and minute, built from an
 * inflated binding whose children attach directly to this layout. Each constructor inflates the
 * binding and sets horizontal orientation with vertical centering. `refresh` turns a seconds
 * timestamp into a calendar, fills the date, hour and minute texts, and when `isEn()` is true
 * rebuilds the child order so the send label, hour, dot and minute come before the date.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.drivers.databinding.ViewDateTimeWidgetBinding
import com.dorlalio.drivers.utils.formatFullTime
import com.dorlalio.drivers.utils.isEn
import java.util.Calendar

/**
 * DES：日期 时间 加 时 分 构成的 view
 */
class CommonDateTimeView : LinearLayout {

    /**
     * The binding is inflated with this view as parent, so its children become this layout's
     * children and can be removed and re-added below.
     */
    private val viewCommonDateTimeView: ViewDateTimeWidgetBinding

    constructor(context: Context) : super(context) {
        viewCommonDateTimeView = ViewDateTimeWidgetBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewCommonDateTimeView = ViewDateTimeWidgetBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewCommonDateTimeView = ViewDateTimeWidgetBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun refresh(time: Long) {
        val calendar = Calendar.getInstance()
        // The input is in seconds and Calendar works in milliseconds, so it is scaled by 1000 as a
        // Long.
        calendar.timeInMillis = time * 1000
        // Calendar.MONTH is zero-based, so January reads 0 and becomes 1 here.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        viewCommonDateTimeView.commonDateTimeDate.text = month.formatFullTime() + "/" + day.formatFullTime()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        viewCommonDateTimeView.commonDateTimeHour.text = hour.formatFullTime()
        val minute = calendar[Calendar.MINUTE]
        viewCommonDateTimeView.commonDateTimeMinute.text = minute.formatFullTime()


        if (isEn()){
            // All children are detached and only the five below are re-added, in this order;
            // otherwise the inflated layout order is kept.
            removeAllViews()

            addView(viewCommonDateTimeView.commonDateTimeSend)
            addView(viewCommonDateTimeView.commonDateTimeHour)
            addView(viewCommonDateTimeView.commonDateTimeDot)
            addView(viewCommonDateTimeView.commonDateTimeMinute)
            addView(viewCommonDateTimeView.commonDateTimeDate)


        }
    }

}
