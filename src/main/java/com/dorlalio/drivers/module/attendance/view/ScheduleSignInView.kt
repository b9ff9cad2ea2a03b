/*
 * Shows one day's shift window and the driver's sign-in and sign-out times from a
 * ScheduleItemBean. updateSignData runs the whole render. It uses the fallback from defaultUI on
 * rest days, or the bean's begin and end times otherwise. The helper methods then toggle each sign
 * row and colour its tip text, and abnormal records repaint it red afterwards.
 */
package com.dorlalio.drivers.module.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.attendance.ScheduleItemBean
import com.dorlalio.drivers.databinding.ViewScheduleSignBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.secondFormatTime
import com.dorlalio.drivers.utils.toResColor
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

class ScheduleSignInView : LinearLayout {
    lateinit var bind: ViewScheduleSignBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_schedule_sign, this)
        bind = ViewScheduleSignBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_schedule_sign, this)
        bind = ViewScheduleSignBinding.bind(rootView)
    }

    /**
     * Every direct child is marked selected on working days and unselected on rest days.
     */
    fun updateSignData(data: ScheduleItemBean) {
        children.forEach {
            it.isSelected = !data.hasRest()
        }
        // A rest day shows the full 00:00–24:00 span instead of the bean's times.
        if (data.hasRest()) {
            defaultUI()
        } else {
            bind.tvStartTime.text = data.begin_time
            bind.tvEndTime.text = data.end_time
        }

        // The text is filled in even when there is no sign-in; signViewVisible decides whether it
        // is shown.
        bind.tvSignTime.text =
            R.string.sign_first_sign.toResString(
                data.sign_in_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormatTime)
            )
        // This runs after defaultUI, so on a rest day the sign-in row still appears if hasSignIn
        // is true.
        signViewVisible(data.hasSignIn())
        // This must follow signViewVisible, which sets tvStartTips to black or gray. An abnormal
        // sign-in overrides that with red. The normal branch only resets the time colour and keeps
        // the tip colour from signViewVisible.
        if (data.hasSignInAbnormal()) {
            bind.tvStartTips.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_f80308
                )
            )
            bind.tvSignTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_f80308
                )
            )
        } else {
            bind.tvSignTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_A6_typeface
                )
            )

        }
        bind.tvOutTime.text =
            R.string.sign_last_sign.toResString(data.sign_out_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormatTime))
        // Like the sign-in row, visibility here overrides the hiding done by defaultUI.
        outViewVisible(data.hasSignOut())
        // The same ordering applies: red replaces the tip colour that outViewVisible just set.
        if (data.hasSignOutAbnormal()) {
            bind.tvOutTips.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_f80308
                )
            )
            bind.tvOutTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_f80308
                )
            )
        } else {
            bind.tvOutTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_A6_typeface
                )
            )
        }
    }

    /**
     * The tip colours set here are reset right away by the later signViewVisible and
     * outViewVisible calls in updateSignData.
     */
    private fun defaultUI() {
        bind.tvStartTime.text = "00:00"
        bind.tvEndTime.text = "24:00"
        signViewVisible(false)
        outViewVisible(false)
        bind.tvStartTips.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.gray_typeface
            )
        )
        bind.tvOutTips.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.gray_typeface
            )
        )
    }

    /**
     * The location row is hidden whatever the flag. The start time's selected state and the tip
     * colour follow the flag.
     */
    private fun signViewVisible(visible: Boolean) {
        bind.tvSignTime.visible(visible)
        bind.locationLayout.visible(false)
        bind.tvStartTime.isSelected = visible
        bind.tvStartTips.setTextColor(if (visible) R.color.black_typeface.toResColor() else R.color.gray_typeface.toResColor())
    }

    /**
     * The sign-out counterpart: outLayout is always hidden, and the end time's selected state and
     * tip colour follow the flag.
     */
    private fun outViewVisible(visible: Boolean) {
        bind.tvOutTime.visible(visible)
        bind.outLayout.visible(false)
        bind.tvEndTime.isSelected = visible
        bind.tvOutTips.setTextColor(if (visible) R.color.black_typeface.toResColor() else R.color.gray_typeface.toResColor())

    }
}
