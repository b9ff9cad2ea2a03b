/*
 * Sends logout through the model, checks the body with parseSuccess, and runs the callback through
 * request bound to the view.
 */
package com.dorlalio.drivers.module.settings

import com.dorlalio.drivers.module.common.rx.parseSuccess
import com.dorlalio.drivers.module.common.rx.request

class SettingsPresenter(v: SettingsContract.View) : SettingsContract.Presenter(v, SettingsModel()) {

    override fun logout(callback: () -> Unit) {
        mModel.logout().parseSuccess().request(mView) { callback() }
    }
}
