/*
 * Draws a two-stage approval timeline, level one and level two, each with a dot, a colored title,
 * a status suffix and a time, joined by a line. updateData first resets every part to a neutral
 * state, then picks a case from the status of the last record in the list, looking up the record
 * for each stage by status to get its create_time. The painters share one code: 1 for approved, -1
 * for rejected, 0 for neutral. getTitleColor, getStatusDesc, getLineColor and getDotRes each map
 * that code to a color, a text suffix or a drawable.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.violation.ApprovalRecordBean
import com.dorlalio.drivers.databinding.ViewViolationProgressBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

class ViolationProgressView : ConstraintLayout {

    lateinit var bind: ViewViolationProgressBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_violation_progress, this)
        bind = ViewViolationProgressBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_violation_progress, this)
        bind = ViewViolationProgressBinding.bind(rootView)
    }


    /**
     * Linear scan that returns the first record whose status matches exactly; a null or empty
     * list, or no match, gives null.
     */
    private fun findApprovalRecordBeanByStatus(
        list: List<ApprovalRecordBean>?,
        status: Int
    ): ApprovalRecordBean? {
        if (list.isNullOrEmpty()) {
            return null
        }
        list.forEach {
            if (it.status == status) {
                return it
            }
        }
        return null
    }


    fun updateData(list: List<ApprovalRecordBean>?) {
        resetUI()
        if (list.isNullOrEmpty()) {
            return
        }

        // Only the last record decides the case. For statuses [3, 5], case 5 runs: level one shows
        // approved with the time of the status-3 record, level two shows approved with the time of
        // the status-5 record, and both dots and the line turn to the theme color. Any other
        // status leaves the reset state.
        val bean = list[list.size - 1]
        when (bean.status) {
            // Status 3 marks only stage one as approved, and status 4 marks it rejected; stage two
            // and the line stay neutral.
            3 -> {
                val approvalBean = findApprovalRecordBeanByStatus(list, 3)
                approvalBean?.let {
                    setViolationLevelOneUI(1, it.create_time)
                }
                setDotOneUI(1)
            }
            4 -> {
                val approvalBean = findApprovalRecordBeanByStatus(list, 4)
                approvalBean?.let {
                    setViolationLevelOneUI(-1, it.create_time)
                }
                setDotOneUI(-1)
            }
            5 -> {
                val approvalBean = findApprovalRecordBeanByStatus(list, 3)
                approvalBean?.let {
                    setViolationLevelOneUI(1, it.create_time)
                }
                val levelTwoRecord = findApprovalRecordBeanByStatus(list, 5)
                levelTwoRecord?.let {
                    setViolationLevelTwoUI(1, it.create_time)
                }
                setDotOneUI(1)
                setLineUI(1)
                setDotTwoUI(1)
            }
            // Stage one is still taken from the status-3 record as approved, while stage two, the
            // line and the second dot show rejected in red.
            6 -> {
                val approvalBean = findApprovalRecordBeanByStatus(list, 3)
                approvalBean?.let {
                    setViolationLevelOneUI(1, it.create_time)
                }
                val levelTwoRecord = findApprovalRecordBeanByStatus(list, 6)
                levelTwoRecord?.let {
                    setViolationLevelTwoUI(-1, it.create_time)
                }
                setDotOneUI(1)
                setLineUI(-1)
                setDotTwoUI(-1)
            }
        }
    }


    /**
     * This reset is needed because updateData can run many times. The time labels are hidden here
     * explicitly, because the stage painters only ever show them and never hide them.
     */
    private fun resetUI() {
        setDotOneUI(0)
        setDotTwoUI(0)
        setLineUI(0)
        setViolationLevelOneUI(0, null)
        bind.approvalProgressItemTime?.visible(false)
        setViolationLevelTwoUI(0, null)
        bind.approvalProgressItemTime2?.visible(false)
    }


    private fun setDotOneUI(status: Int) {
        bind.viewDot?.setBackgroundResource(getDotRes(status))
    }

    private fun setDotTwoUI(status: Int) {
        bind.viewDot2?.setBackgroundResource(getDotRes(status))
    }

    private fun setViolationLevelOneUI(status: Int, time: Long?) {
        bind.approvalProgressItemStatus?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight color means a touch on the text draws no visible highlight.
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            val builder = SpannableStringBuilder()
            val start = builder.length
            //违章一审
            builder.append(
                context.getString(
                    R.string.violation_s_level_approval,
                    context.getString(R.string.violation_level_num_1)
                )
            )
            // The span covers only the stage title, so the parenthesized suffix keeps the default
            // text color. For status -1, the title is red and the suffix ends in "-" plus the
            // not_use text.
            val end = builder.length
            //一审状态描述
            builder.append("(${R.string.violation_approval_stationmaster.toResString()}${
                getStatusDesc(
                    status
                )
            })")
            builder.setSpan(
                ForegroundColorSpan(getTitleColor(status)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = builder
        }
        // The time is scaled by 1000 before formatting. The label appears only for a non-neutral
        // status that has a time; otherwise it stays hidden from resetUI.
        if (status != 0 && time != null) {
            bind.approvalProgressItemTime?.apply {
                text = DorlaLioDateUtils.formatDate(time * 1000, DorlaLioDateUtils.defaultDateFormat)
                visible(true)
            }
        }
    }

    /**
     * Mirrors the level-one painter, but targets the second set of views and uses the
     * quality-control label.
     */
    private fun setViolationLevelTwoUI(status: Int, time: Long?) {
        bind.approvalProgressItemStatus2?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            val builder = SpannableStringBuilder()
            val start = builder.length
            //违章二审
            builder.append(
                context.getString(
                    R.string.violation_s_level_approval,
                    context.getString(R.string.violation_level_num_2)
                )
            )
            val end = builder.length
            //二审状态描述
            builder.append("(${R.string.violation_approval_quality_control.toResString()}${
                getStatusDesc(
                    status
                )
            })")
            builder.setSpan(
                ForegroundColorSpan(getTitleColor(status)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = builder
        }
        if (status != 0 && time != null) {
            bind.approvalProgressItemTime2?.apply {
                text = DorlaLioDateUtils.formatDate(
                    time * 1000,
                    DorlaLioDateUtils.defaultDateFormat
                )
                visible(true)
            }
        }
    }


    private fun getTitleColor(status: Int) =
        when (status) {
            1 -> ContextCompat.getColor(context, R.color.themeColor)
            -1 -> ContextCompat.getColor(context, R.color.red_f80308)
            else -> ContextCompat.getColor(context, R.color.black_typeface)
        }

    /**
     * Neutral gives an empty suffix, so the label reads only the approver name in parentheses.
     */
    private fun getStatusDesc(status: Int): String = when (status) {
        1 -> "-" + R.string.agree_use.toResString()
        -1 -> "-" + R.string.not_use.toResString()
        else -> ""
    }

    private fun setLineUI(status: Int) {
        bind.viewLine?.setBackgroundColor(getLineColor(status))
    }

    /**
     * A neutral line uses a lighter color than a neutral title.
     */
    private fun getLineColor(status: Int) = when (status) {
        1 -> ContextCompat.getColor(context, R.color.themeColor)
        -1 -> ContextCompat.getColor(context, R.color.red_f80308)
        else -> ContextCompat.getColor(context, R.color.black_20_typeface)
    }

    private fun getDotRes(status: Int) = when (status) {
        1 -> R.mipmap.violation_approval_progress_blue
        -1 -> R.mipmap.violation_approval_progress_red
        else -> R.mipmap.violation_approval_progress_black
    }
}
