/*
 * Shows the rider's profile screen. User fields come from the locally stored customer, and
 * verification, bank and station status come from the presenter's rider-info callback. Row clicks
 * open edit screens or a gender picker. initData runs once: it wires the clicks, fills the user
 * data, requests the rider info and writes the push id into the city row. onResume refills the
 * user data, and SetEvent messages on the main thread refresh the rider info or the user data
 * depending on their type. riderBean stays null and identityEdit stays false until the rider-info
 * callback runs, and both are passed to the edit screens.
 */
package com.dorlalio.drivers.module.information.activity

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.databinding.ActivityInformationManagerBinding
import com.dorlalio.drivers.module.common.dialog.CentreSelectDialog
import com.dorlalio.drivers.module.information.InformationContract
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.module.login.activity.ForgetPasswordActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.toResString

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InformationManagerActivity :
    DorlaLioActivity<InformationContract.Presenter, ActivityInformationManagerBinding>(),
    InformationContract.InformationView {

    var customer: Customer? = null
    var riderBean: RiderBean? = null
    /**
     * Set to true only when the rider info has no verify value. It is passed as the last argument
     * when the ID screen is opened.
     */
    var identityEdit: Boolean = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, InformationManagerActivity::class.java))
        }
    }

    override fun createPresenter(): InformationContract.Presenter {
        return InformationPresenter(this)
    }

    override fun createViewBinding(): ActivityInformationManagerBinding {
        return ActivityInformationManagerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleValue(getString(R.string.title_information))
        onClick()
        initUserData()
        getRiderInfo()
        get().itemCity?.text = DorlaLioUtils.getPushId(PushInfoBean.PUSH_TYPE_JG) ?: ""
    }

    /**
     * Calling this again, as the "bank" event does, repeats the request and rewrites every status
     * row from the new result.
     */
    private fun getRiderInfo() {
        presenter.getRiderInfo {
            riderBean = it

            // A null response also lands here, so a failed or empty result shows the identity row
            // as not certified in red.
            if (it?.verify == null) {
                viewBinding?.itemAuthentication?.setRightTitle(getString(R.string.information_not_certified))
                viewBinding?.itemAuthentication?.setRightColor(ContextCompat.getColor(this, R.color.red_f80308))
                identityEdit = true
            } else {
                viewBinding?.itemAuthentication?.setRightTitle(getString(R.string.information_authentication_s))
                viewBinding?.itemAuthentication?.setRightColor(ContextCompat.getColor(this, R.color.black_45_typeface))
                identityEdit = false
            }

            // The bank counts as set only when bank_no is a non-empty string. A null bank_info or
            // an empty number falls into the red branch.
            if (it?.bank_info?.bank_no.isNullOrEmpty()) {
                viewBinding?.itemBank?.setRightTitle(getString(R.string.information_not_certified))
                viewBinding?.itemBank?.setRightColor(ContextCompat.getColor(this, R.color.red_f80308))
            } else {
                viewBinding?.itemBank?.setRightTitle(getString(R.string.information_authentication_s))
                viewBinding?.itemBank?.setRightColor(ContextCompat.getColor(this, R.color.black_45_typeface))
            }

            // An empty or null station name shows the gender_unknown string as a generic unknown
            // label.
            val stationName: String? = if (it?.station_name.isNullOrEmpty()) {
                getString(R.string.gender_unknown)
            } else {
                it?.station_name
            }

            viewBinding?.tvMobile?.text = "ID:" + it?.rider_id
            viewBinding?.tvStationName?.text = stationName
        }
    }

    private fun initUserData() {
        customer = DorlaLioUtils.getCustomer()
        viewBinding?.tvName?.text = customer?.nickname
        viewBinding?.ivLogo?.load(
            customer?.avatar.formatCDN("!128x128.jpg"),
            R.mipmap.customer_header_default
        )

        // Example: "M" takes entry 0 of gender_selection and "N" takes the unknown string. Any
        // other value, including "F" and a null customer or gender, takes entry 1.
        val gender: String = when (customer?.gender) {
            "M" -> {
                resources.getStringArray(R.array.gender_selection)[0]
            }
            "N" -> {
                getString(R.string.gender_unknown)
            }
            else -> {
                resources.getStringArray(R.array.gender_selection)[1]
            }
        }

        get().itemMobile.setRightTitle(customer?.mobile ?: "")

        // The plate row changes only when ride info is stored. A null or empty numberplate is
        // shown as "--".
        DorlaLioUtils.getRideInfo()?.let {
            var numberplate = it.numberplate
            if (numberplate.isNullOrEmpty()) {
                numberplate = "--"
            }
            get().itemPlate.setRightTitle(numberplate)
        }
        viewBinding?.itemGender?.setRightTitle(gender)
    }

    private fun onClick() {
        // Consumes clicks on the header without any action
        get().basicInformationLayout?.setOnClickListener { }

        get().itemMobile.setOnClickListener {
            InformationReplaceActivity.start(this, "mobile")
        }

        get().itemGender?.setOnClickListener {
            val screenshotBack = resources.getStringArray(R.array.gender_selection)
            CentreSelectDialog(this, screenshotBack)
                .apply {
                    show()
                    setTitle(R.string.gender.toResString())
                    // Picker index 0 is saved as "M" and every other index as "F", which matches
                    // the index mapping in initUserData.
                    setOnItemListener { i, value ->
                        val code = if (i == 0) "M" else "F"
                        dismiss()

                        // The row, the toast and the stored customer are updated only in the
                        // success callback, so a failed patch leaves the gender as it was.
                        presenter.patchCustomerInfo("gender", code) {
                            this@InformationManagerActivity.viewBinding?.itemGender?.setRightTitle(value)
                            showToast(R.string.toast_edit_success.toResString())
                            // Writing the code back to the saved customer keeps the next
                            // initUserData, such as the one in onResume, from showing the old
                            // gender.
                            customer?.gender = code
                            customer?.let { DorlaLioUtils.saveCustomer(it) }
                        }
                    }
                }
        }

        get().itemProfile?.setOnClickListener {
            InformationReplaceActivity.start(this, "profile", riderBean)
        }

        get().itemAuthentication.setOnClickListener {
            InformationReplaceActivity.start(this, "ID", riderBean, identityEdit)
        }

        get().itemBank.setOnClickListener {
            InformationBasicActivity.start(this, "bank", null, riderBean)
        }

        viewBinding?.itemPassword?.setOnClickListener {
            ForgetPasswordActivity.start(this, "changePassword")
        }
    }

    /**
     * Refilling here picks up customer changes made on the edit screens after the user returns.
     */
    override fun onResume() {
        super.onResume()
        initUserData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBus: SetEvent) {
        // Unknown types are ignored. "single" only updates desc locally without a new request, so
        // it stays lost if riderBean is still null.
        when (eventBus.type) {
            "single" -> {
                showToast(R.string.toast_edit_success.toResString())
                riderBean?.desc = eventBus.value
            }
            "bank" -> {
                getRiderInfo()
            }
            "info" -> {
                initUserData()
            }
        }
    }

    /**
     * Returning true marks this screen as needing EventBus, which onEvent depends on to receive
     * SetEvent.
     */
    override fun needEventBus(): Boolean {
        return true
    }
}
