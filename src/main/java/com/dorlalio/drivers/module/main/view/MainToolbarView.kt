/*
 * Shows the signed-in customer's nickname and avatar, the rider's work status as an icon plus
 * text, and an unread-message dot in one toolbar row. Construction inflates the layout, binds it,
 * and fills the customer fields from DorlaLioUtils.customer when that is non-null. setRider paints
 * the status and makes the status area open a WorkStatusPickerView. That picker is built on the
 * first tap and reused afterwards. setStatus also stores the status through
 * DorlaLioUtils.saveWorkStatus, so each repaint saves it as well.
 */
package com.dorlalio.drivers.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.databinding.ViewMainBarBinding
import com.dorlalio.drivers.module.common.dialog.WorkStatusPickerView
import com.dorlalio.drivers.module.main.MainPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.MultiClickListener
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

class MainToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * Built lazily on the first tap and then reused, so later setRider calls keep showing a picker
     * that holds the rider from that first tap.
     */
    var statusDialog: WorkStatusPickerView? =  null
    private var mCheckedId = -1
    lateinit var bind: ViewMainBarBinding
    /**
     * Copied into the picker only when the picker is created, so it must be set before the first
     * tap; later reassignments do not reach an existing picker.
     */
    var mainPresenter: MainPresenter? = null

    init {
        inflate(context, R.layout.view_main_bar, this)
        bind = ViewMainBarBinding.bind(rootView)
        DorlaLioUtils.customer?.let { setCustomer(it) }
    }

    fun setRider(rider: RiderBean) {
        setStatus(rider)
        // Each setRider call replaces this listener, and MultiClickListener's onMultiClick
        // receives the tap.
        bind.statusLayout.setOnClickListener(object : MultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (statusDialog == null) {
                    statusDialog = WorkStatusPickerView(context, rider)
                    statusDialog?.mainPresenter = mainPresenter
                }
                statusDialog?.show()
            }
        })
    }


    fun setCustomer(customer: Customer?) {
        bind.tvNickName.text = customer?.nickname
        // The avatar URL gets the "!128x128.jpg" suffix from formatCDN, and main_toolbar_back is
        // passed to load as the second image argument.
        bind.ivNavigation.load(
            customer?.avatar.formatCDN("!128x128.jpg"),
            R.mipmap.main_toolbar_back
        )
    }

    fun setStatus(rider: RiderBean) {
        val status = rider.status
        DorlaLioUtils.saveWorkStatus(status)
        // Status 1 is online and 2 is busy; every other value, such as 0 or an unknown code, falls
        // through to offline.
        when (status) {
            1 -> {
                bind?.ivStatus?.setBackgroundResource(R.mipmap.icon_online)
                bind?.tvStatus?.text = toResString(R.string.online)
            }

            2 -> {
                bind?.ivStatus?.setBackgroundResource(R.mipmap.icon_busy)
                val type = rider.busy_type
                // busy_type is compared as a string: "1" gives the meal text, "2" traffic
                // accident, and anything else, null included, gives others; e.g. "2" shows busy
                // text followed by "(traffic accident text)".
                val busyText = if (type == "1") {
                    toResString(R.string.having_meal)
                } else if (type == "2") {
                    toResString(R.string.traffic_accident)
                } else {
                    toResString(R.string.others)
                }
                bind?.tvStatus?.text =
                    toResString(R.string.busy) + "(${busyText})"
            }

            else -> {
                bind?.ivStatus?.setBackgroundResource(R.mipmap.icon_offline)
                bind?.tvStatus?.text = toResString(R.string.offline)
            }
        }
    }

    fun setNavigationListener(l: OnClickListener?) {
        bind.ivNavigation.setOnClickListener(l)
    }

    fun setMessageCount(num: Int) {
        // The dot shows only for a positive count; zero or negative hides it.
        bind.mainBarMsgDot.visible(num > 0)
    }
}
