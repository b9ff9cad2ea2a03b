/*
 * Skips the consent dialog when the stored "privacy_policy" flag is true and reports 0 at once;
 * otherwise it shows the dialog, which reports the user's choice.
 */
package com.dorlalio.drivers.module.policy

import com.dorlalio.takeaway.libs.utils.EGetSSPUtils

class PolicyPresenter(v: PolicyContract.PolicyView) : PolicyContract.Presenter(v, PolicyModel()) {
    /**
     * Built on first need, then reused by later calls.
     */
    private val privacyPolicyDialog by lazy { PrivacyPolicyDialog(mView.getActivityOrContext()) }
    override fun showPrivacyPolicy(method: (Int, Any?) -> Unit) {
        if (EGetSSPUtils.getBoolean("privacy_policy", false)) {
            method(0, null)
        } else privacyPolicyDialog.apply {
            initMethod { t, a -> method(t, a) }
            show()
        }
    }
}
