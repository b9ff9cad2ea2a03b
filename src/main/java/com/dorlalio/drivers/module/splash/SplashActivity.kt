package com.dorlalio.drivers.module.splash

import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivitySplashBinding
import com.dorlalio.drivers.module.common.device.DeviceContract
import com.dorlalio.drivers.module.common.device.DevicePresenter
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.module.policy.PolicyContract
import com.dorlalio.drivers.module.policy.PolicyPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils

/**
 * The launcher screen: asks for the privacy policy on first start (declining closes it), registers
 * the device (DeviceModel keeps the device_uuid), then opens home for a logged-in rider, else login.
 */
class SplashActivity : DorlaLioActivity<DevicePresenter, ActivitySplashBinding>(),
    DeviceContract.DeviceView, PolicyContract.PolicyView {

    private val policyPresenter by lazy { PolicyPresenter(this) }

    override fun createPresenter(): DevicePresenter = DevicePresenter(this)

    override fun createViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        policyPresenter.showPrivacyPolicy { result, _ ->
            // Declining has already closed the screen.
            if (result == 0) presenter.registerDevice { route() }
        }
    }

    private fun route() {
        if (DorlaLioUtils.isHasLogin()) MainActivity.start(this) else LoginActivity.start(this)
        finish()
    }

    override fun onDestroy() {
        policyPresenter.detachView()
        super.onDestroy()
    }
}
