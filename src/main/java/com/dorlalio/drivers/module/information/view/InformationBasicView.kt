/*
 * Shows the driver's profile header on a white background: nickname, mobile number, avatar and
 * vehicle plate. setData fills every row from a Customer plus ride info from DorlaLioUtils, and
 * setHeader swaps only the avatar. Tapping the mobile row opens InformationReplaceActivity with
 * "mobile".
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.databinding.ViewInformationBasicBinding
import com.dorlalio.drivers.module.information.activity.InformationReplaceActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load

class InformationBasicView : LinearLayout {

    lateinit var bind: ViewInformationBasicBinding

    /**
     * Holds the last customer passed to setData; it stays null until then.
     */
    var customer: Customer? = null

    constructor(context: Context) : super(context) {
        bind = ViewInformationBasicBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        background = ColorDrawable(ContextCompat.getColor(context, R.color.white))

        //修改电话
        bind.tvMobile.setOnClickListener {
            InformationReplaceActivity.start(context, "mobile")
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewInformationBasicBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        background = ColorDrawable(ContextCompat.getColor(context, R.color.white))

        //修改电话
        bind.tvMobile.setOnClickListener {
            InformationReplaceActivity.start(context, "mobile")
        }
    }

    fun setData(customer: Customer) {
        this.customer = customer

        bind?.tvName?.rightTitle = customer.nickname ?: ""
        bind?.tvMobile?.rightTitle = customer.mobile ?: ""

        //头像
        bind?.ivHeader?.let {
            // formatCDN appends "!128x128.jpg" to the avatar URL, and the default header image
            // serves as the placeholder.
            it.load(
                customer.avatar.formatCDN("!128x128.jpg"), R.mipmap.customer_header_default
            )
        }

        // When there is no ride info, the plate row keeps its previous text; a null or empty plate
        // shows "--".
        DorlaLioUtils.getRideInfo()?.let {
            val numberplate = if (it.numberplate.isNullOrEmpty()) "--" else it.numberplate
            bind?.tvPlate?.rightTitle = numberplate
        }
    }

    /**
     * Reloads just the avatar with the same size suffix, so a new picture shows without calling
     * setData again.
     */
    fun setHeader(url: String) {
        bind.ivHeader?.load(
            url.formatCDN("!128x128.jpg"), R.mipmap.customer_header_default
        )
    }

}
