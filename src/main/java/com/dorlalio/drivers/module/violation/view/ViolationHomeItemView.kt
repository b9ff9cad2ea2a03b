/*
 * Shows one violation entry: its order number and type text, then either an appeal button or a
 * details button with a status badge, chosen by haveAppeal. Both constructors inflate the same
 * layout into this view and create the binding at once, so bind is ready before any setter runs.
 * setData fills the text, attaches click handlers that find the hosting Activity from the view's
 * context, and delegates badge background and label to getStatusBg. setFirstData separately
 * toggles the divider line.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.violation.ViolationBean
import com.dorlalio.drivers.databinding.ViewViolationHomeItemBinding
import com.dorlalio.drivers.module.violation.apply.ViolationApplyActivity
import com.dorlalio.drivers.module.violation.detail.ViolationDetailActivity
import com.dorlalio.drivers.module.violation.helper.ViolationHelper
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

class ViolationHomeItemView : ConstraintLayout {

    lateinit var bind: ViewViolationHomeItemBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_violation_home_item, this)
        bind = ViewViolationHomeItemBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_violation_home_item, this)
        bind = ViewViolationHomeItemBinding.bind(rootView)
    }


    fun setData(bean: ViolationBean) {
        bind.tvOrderNo?.text = bean.order_no
        bind.tvOrderType?.text = bean.formatTypeDesc()

        // Each handler captures the bean passed in, so calling setData again replaces both
        // handlers with ones for the new bean.
        bind.tvAppeal?.setOnClickListener {
            // If the context does not resolve to an Activity, the result is null and the click
            // does nothing.
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let {
                ViolationApplyActivity.start(it, bean)
            }
        }
        bind.tvDetails?.setOnClickListener {
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let {
                ViolationDetailActivity.start(it, bean.id)
            }
        }

        // Appeal and details are never visible together, and the status badge follows the details
        // button.
        bind.tvAppeal?.visible(bean.haveAppeal())
        bind.tvDetails?.visible(!bean.haveAppeal())
        getStatusBg(bean.status)
        bind.statusLayout?.visible(!bean.haveAppeal())
    }

    /**
     * The checks run in order and the first match wins; if none matches, the badge keeps its
     * previous background and text.
     */
    private fun getStatusBg(status: Int) {
        when {
            ViolationHelper.hasPass(status) -> {
                bind.statusLayout?.setBackgroundResource(R.mipmap.icon_violation_status_pass)
                bind.tvStatus?.text = R.string.violation_status_pass.toResString()
            }
            ViolationHelper.hasSubmit(status) -> {
                bind.statusLayout?.setBackgroundResource(R.mipmap.icon_violation_submit)
                bind.tvStatus?.text = R.string.violation_status_submit.toResString()
            }
            ViolationHelper.hasReject(status) -> {
                bind.statusLayout?.setBackgroundResource(R.mipmap.icon_violation_status_rejected)
                bind.tvStatus?.text = R.string.violation_status_rejected.toResString()
            }
            ViolationHelper.hasAgree(status) -> {
                bind.statusLayout?.setBackgroundResource(R.mipmap.icon_violation_status_ing)
                bind.tvStatus?.text = R.string.violation_status_approval_ing.toResString()
            }
        }
    }

    /**
     * The line is shown only when haveLast is false.
     */
    fun setFirstData(haveLast: Boolean) {
        bind.ivLine?.visible(!haveLast)
    }
}
