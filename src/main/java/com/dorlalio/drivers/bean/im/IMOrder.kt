/*
 * Holds an order's customer and store and turns either one into an IMUser for chat invitations,
 * tagged CLIENT or STORE. Each builder returns null when its party is missing or has an empty
 * uuid, so callers must handle a null result.
 */
package com.dorlalio.drivers.bean.im

import android.text.TextUtils
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.module.im.manager.EGetSIMManager
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.im.bean.IMUser

class IMOrder {

    var type: Int? = null

    /**
     * Returns the same text whatever type holds.
     */
    val typeValue: String
        get() = "TAKEAWAY"

    var user: Customer? = null

    var store: Customer? = null

    fun buildInvitationUser(): IMUser? {
        val customer = user ?: return null
        val uuid = customer.uuid
        if (TextUtils.isEmpty(uuid)) {
            return null
        }
        return IMUser().apply {
            this.uid = customer.uuid
            this.user_name = customer.nickname
            // A null result from getUserAvatar leaves avatar null; otherwise formatCDN adds the
            // 128x128 size suffix.
            this.avatar = EGetSIMManager.getUserAvatar(customer.avatar)?.formatCDN("!128x128.jpg", true)
            this.client_type = "CLIENT"
        }
    }

    fun buildInvitationStore(): IMUser? {
        val customer = store ?: return null
        val uuid = customer.uuid
        if (TextUtils.isEmpty(uuid)) {
            return null
        }
        return IMUser().apply {
            this.uid = customer.uuid
            // The store side takes name where the user side takes nickname.
            this.user_name = customer.name
            this.avatar = EGetSIMManager.getStoreAvatar(customer.avatar)?.formatCDN("!128x128.jpg", true)
            this.client_type = "STORE"
        }
    }
}
