/*
 * Shows an editing screen for the test-build configuration. The stored config is loaded once, or a
 * default is created. A switch toggles its dev-environment flag, and the save button writes the
 * config back, asks for a restart and closes the screen.
 */
package com.dorlalio.drivers.module.common.dev

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.bean.common.DevConfig
import com.dorlalio.drivers.databinding.ActivityDevConfigBinding
import com.dorlalio.drivers.module.common.mvp.DefaultMvpActivity
import com.dorlalio.drivers.utils.DorlaLioUtils

/**
 * 测试版本配置修改
 */
class DevConfigActivity : DefaultMvpActivity<ActivityDevConfigBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DevConfigActivity::class.java))
        }
    }

    /**
     * Loaded on first access and falls back to a fresh DevConfig. The switch and the save button
     * share this one instance.
     */
    private val devConfig by lazy { DorlaLioUtils.getDevConfigInfo() ?: DevConfig() }

    override fun createViewBinding(): ActivityDevConfigBinding {
        return ActivityDevConfigBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue("测试版配置")
    }

    override fun initData() {
        super.initData()
        // 读取用户配置
        setDevEnvironment()

        get().devConfigSave.setOnClickListener {
            saveConfigData()
            DorlaLioUtils.saveDevConfigInfo(devConfig)
            showToast("保存成功， 请重启应用")
            finish()
        }
    }

    private fun setDevEnvironment() {
        val devConfig = get().devConfig
        // The switch starts from the stored flag. Each toggle only changes the in-memory config,
        // and nothing is persisted until save is pressed.
        devConfig.isChecked = this.devConfig.isDevEnvironment
        devConfig.setOnCheckedChangeListener { buttonView, isChecked ->
            this.devConfig.isDevEnvironment = isChecked
        }
    }

    private fun saveConfigData() {

    }
}
