/*
 * Applies the app's chosen language, and font scale where available, to every activity before it
 * is created, through activity lifecycle callbacks.
 */
package com.dorlalio.drivers.app

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.library.base.base.BaseActivity
import com.dorlalio.library.base.base.BaseActivityLifecycleCallbacks
import com.dorlalio.library.base.base.StatusBarConfig
import com.dorlalio.library.base.utils.LanguageUtils
import com.dorlalio.takeaway.libs.app.DorlaLioBaseActivity

class DorlaLioActivityLifecycleCallbacks : BaseActivityLifecycleCallbacks() {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)

        // The locale is computed in onActivityPreCreated so that it is applied before the
        // activity's own onCreate.
        val locale = DorlaLioLanguageUtils.getLanguageLocale(activity)
        // Activities that are not DorlaLioBaseActivity pass a null font scale.
        val fontScale = (activity as? DorlaLioBaseActivity<*, *>)?.getFontScale(activity)
        // The locale and font scale are passed together, so non-DorlaLioBaseActivity screens get
        // the language with a null scale.
        LanguageUtils.updateLanguage(activity, locale, fontScale)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        val statusBarConfig = if (activity is BaseActivity<*,*>) {
            activity.getStatusConfig()
        } else StatusBarConfig()
    }

}
