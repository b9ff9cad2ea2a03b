package com.dorlalio.library.base.listener

/**
 * Result of a runtime permission request.
 */
interface PermissionListener {
    /** Every requested permission is granted. */
    fun onGranted()

    /** Some permissions were refused; [permissions] lists them. */
    fun onDenied(permissions: List<String>)
}
