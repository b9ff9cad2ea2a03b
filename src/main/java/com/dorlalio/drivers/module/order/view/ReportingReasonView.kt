/*
 * Wraps a free-text reason field: each constructor inflates the layout into this LinearLayout and
 * binds it, and callers read the typed text or reach the EditText directly.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewReportingReasonBinding

class ReportingReasonView : LinearLayout {
    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.view_reporting_reason, this)
        // The view has no parent yet, so rootView is this view itself, and the binding finds the
        // newly inflated children.
        bind = ViewReportingReasonBinding.bind(rootView)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_reporting_reason, this)
        bind = ViewReportingReasonBinding.bind(rootView)
    }


    lateinit var bind: ViewReportingReasonBinding

    val editView: EditText
    get() = bind.editReason

    fun getReason(): String {
        return bind.editReason.text.toString()
    }
}
