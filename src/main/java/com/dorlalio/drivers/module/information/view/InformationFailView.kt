/*
 * Shows a failure panel inside this vertical LinearLayout: setData puts a reason string into its
 * text, and tapping the confirm text starts SettleInActivity with the region code from
 * DorlaLioUtils.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.drivers.databinding.ViewInformationFailBinding
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.utils.DorlaLioUtils

class InformationFailView : LinearLayout {
    lateinit var bind: ViewInformationFailBinding

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated views directly inside this view; both
        // constructors repeat the same setup.
        bind = ViewInformationFailBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        bind.tvSure?.setOnClickListener {
            SettleInActivity.start(context, DorlaLioUtils.getRegionCode())
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewInformationFailBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        bind.tvSure?.setOnClickListener {
            SettleInActivity.start(context, DorlaLioUtils.getRegionCode())
        }
    }

    fun setData(reason: String) {
        bind.tvReason.text = reason
    }
}
