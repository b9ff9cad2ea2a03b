/*
 * Holds a login response: its status, reason, account flags and the Customer profile, with
 * haveRegistered interpreting is_register.
 */
package com.dorlalio.drivers.bean.login

class LoginBean {

    var is_exist: Int? = 0
    var status: Boolean? = false
    var reason: String? = null
    var is_register: Int? = 0
    var userInfo: Customer? = null

    /**
     * True only when is_register is exactly 1. Null, 0 or any other value yields false.
     */
    fun haveRegistered(): Boolean {
        return is_register != null && is_register == 1
    }

    var token: String? = null
    var verify_status: Int? = null
    var ucasta: String? = null
    var bind_uuid: String? = null
}
