/*
 * Shows a confirmation screen whose single button ends the onboarding flow. Pressing it closes any
 * open SettleInActivity, RegisterActivity and InformationBasicActivity through ActivityUtils, then
 * calls finish on the context that hosts this view.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewInformationVerifyBinding
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.module.login.activity.RegisterActivity
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.utils.finish

class InformationVerifyView : LinearLayout {

    lateinit var bind: ViewInformationVerifyBinding

    constructor(context: Context?) : super(context) {
        // The layout is inflated into this view first, and the binding then looks up its children
        // from rootView.
        inflate(context, R.layout.view_information_verify, this)
        bind = ViewInformationVerifyBinding.bind(rootView)
        bind.tvSure?.setOnClickListener {
            // Closes activities by class, so it acts on whichever instances of these three are
            // open.
            ActivityUtils.finishActivity(SettleInActivity::class.java)
            ActivityUtils.finishActivity(RegisterActivity::class.java)
            ActivityUtils.finishActivity(InformationBasicActivity::class.java)
            this@InformationVerifyView.context.finish()
        }
    }

    /**
     * Mirrors the single-argument constructor for XML inflation.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_information_verify, this)
        bind = ViewInformationVerifyBinding.bind(rootView)
        bind.tvSure?.setOnClickListener {
            ActivityUtils.finishActivity(SettleInActivity::class.java)
            ActivityUtils.finishActivity(RegisterActivity::class.java)
            ActivityUtils.finishActivity(InformationBasicActivity::class.java)
            this@InformationVerifyView.context.finish()
        }
    }
}
