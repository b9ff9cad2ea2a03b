/*
 * Reads and deletes the Hawk value stored under the key token. init builds Hawk with NoEncryption
 * and must run before either of the other calls. getOldToken returns null when the key is absent.
 */
package com.dorlalio.drivers.transfer

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption

/**
 * 旧版本保存的token
 */
object HawkHelper {

    fun init(context: Context) {
        Hawk.init(context).setEncryption(NoEncryption()).build()
    }

    fun getOldToken() : String? {
        if(Hawk.contains("token")) {
            return Hawk.get("token")
        }
        return null
    }

    fun removeOldToken() {
        removeOldSpValue("token")
    }

    private fun removeOldSpValue(key: String?) {
        key?.apply {
            Hawk.delete(key)
        }
    }

    //是否移除早期的Sp Value
    private val removeOldSpValue = true


}
