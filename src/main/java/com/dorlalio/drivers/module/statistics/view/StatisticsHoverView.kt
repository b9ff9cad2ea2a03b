/*
 * Builds a fixed row of six column titles in code, with no layout file. Each title is a centred
 * TextView with zero width and weight 1, so the six share the row width equally.
 */
package com.dorlalio.drivers.module.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.utils.toResColor

/**
 * 每日统计列表上方悬停的列标题：日期、完成、准时、好评、差评、异常。
 */
class StatisticsHoverView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        setBackgroundColor(R.color.white.toResColor())
        intArrayOf(
            R.string.statistics_date, R.string.statistics_complete, R.string.statistics_on_time,
            R.string.statistics_praise, R.string.statistics_negative, R.string.statistics_abnormal
        ).forEach {
            addView(TextView(context).apply {
                setText(it)
                gravity = Gravity.CENTER
                // The padding is 24 raw pixels at the top and bottom, not dp, so its size varies
                // with screen density.
                setPadding(0, 24, 0, 24)
                setTextColor(R.color.black_A6_typeface.toResColor())
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
