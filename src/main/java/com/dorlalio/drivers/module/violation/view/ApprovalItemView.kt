/*
 * Fills one approval list row from an ApprovalBean: setData writes the order number, type text and
 * last-modified time, then hands off to setStatusTitle for the status badge and to formatTime for
 * the creation label. Both helpers write through the binding made in the constructor. Each
 * constructor sets that binding, so setData can only run on a fully built view.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.databinding.ViewApprovalItemBinding
import com.dorlalio.drivers.module.violation.helper.ViolationHelper
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.secondFormatTime
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import java.util.Calendar

class ApprovalItemView : ConstraintLayout {

    lateinit var bind: ViewApprovalItemBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_approval_item, this)
        // The view has no parent yet, so rootView is this view itself, into which the layout was
        // just inflated; binding it gives typed access to the row's children.
        bind = ViewApprovalItemBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_approval_item, this)
        bind = ViewApprovalItemBinding.bind(rootView)
    }

    fun setData(bean: ApprovalBean) {
        bind.apply {
            tvOrderNo.text = bean.order_no
            tvApprovalType.text = bean.formatTypeDesc()
            setStatusTitle(bean.status)
            formatTime(bean)
            tvApprovalTime.text =
                secondFormatTime(bean.modified_time,DorlaLioDateUtils.defaultDateFormatMinute)
        }
    }

    private fun formatTime(bean: ApprovalBean) {
        val today = Calendar.getInstance()
        val create = Calendar.getInstance().apply {
            // create_time is in seconds and is multiplied to milliseconds, so 1700000000 becomes
            // 1700000000000; a null create_time throws here.
            timeInMillis = bean.create_time!! * 1000
        }
        // Day-of-year difference only means "today"/"yesterday" within the same year
        val dayDiff = if (today.get(Calendar.YEAR) == create.get(Calendar.YEAR)) {
            today.get(Calendar.DAY_OF_YEAR) - create.get(Calendar.DAY_OF_YEAR)
        } else {
            -1
        }
        // If today is day 45 of the year and the row was created on day 44 of the same year, the
        // difference is 1 and the row shows yesterday. A creation in another year gives -1, and a
        // later day in this year gives a negative value, so both fall through to the
        // month-day-time format.
        when (dayDiff) {
            0 -> {
                bind.tvTime.text = toResString(R.string.today)
            }
            1 -> {
                bind.tvTime.text = toResString(R.string.yesterday)
            }
            else -> {
                bind.tvTime.text =
                    secondFormatTime(bean.create_time!!,DorlaLioDateUtils.defaultDateFormatMonthDayTime)
            }
        }
    }

    /**
     * The checks run in this order and only the first match applies. approvalLayout is shown only
     * for the pass and rejected cases. A status that matches none of them leaves the badge and the
     * layout as they were.
     */
    private fun setStatusTitle(status: Int) {
        if (ViolationHelper.hasPass(status)) {
            bind.tvStatus.setBackgroundResource(R.mipmap.icon_approval_status_pass)
            bind.tvStatus.text = toResString(R.string.violation_status_pass)
            bind.approvalLayout.visible(true)
        } else if (ViolationHelper.hasSubmit(status)) {
            bind.tvStatus.setBackgroundResource(R.mipmap.icon_approval_status_submit)
            bind.tvStatus.text = toResString(R.string.violation_status_submit)
            bind.approvalLayout.visible(false)
        } else if (ViolationHelper.hasReject(status)) {
            bind.tvStatus.setBackgroundResource(R.mipmap.icon_approval_status_rejected)
            bind.tvStatus.text = toResString(R.string.violation_status_rejected)
            bind.approvalLayout.visible(true)
        } else if (ViolationHelper.hasAgree(status)) {
            bind.tvStatus.setBackgroundResource(R.mipmap.icon_approval_status_ing)
            bind.tvStatus.text = toResString(R.string.violation_status_approval_ing)
            bind.approvalLayout.visible(false)
        } else if (ViolationHelper.hasWithdraw(status)) {
            bind.tvStatus.setBackgroundResource(R.mipmap.icon_approval_status_withedraw)
            bind.tvStatus.text = toResString(R.string.violation_status_withdraw)
            bind.approvalLayout.visible(false)
        }
    }
}
