package com.dorlalio.library.base.base

/**
 * What presenters may ask of the screen hosting them.
 */
interface IActivityInterface {
    /** Shows the loading dialog; [onCancel] runs when the user cancels it. */
    fun showLoadingDialog(onCancel: (() -> Unit)?)

    fun hideLoadingDialog()
}
