/*
 * Implementers supply a page title built with an Activity, plus a select() hook.
 */
package com.dorlalio.drivers.module.main.interfaces

import android.app.Activity

interface IMainFragment {
    fun getPageTitle(context: Activity): String
    fun select()
}
