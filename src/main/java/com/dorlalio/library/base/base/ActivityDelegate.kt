package com.dorlalio.library.base.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Loading dialog shared by a screen and the presenters working for it.
 * @param context the screen (a dialog is only shown for a living activity)
 * @param owner what the delegate works for, may be null
 */
class ActivityDelegate(private val context: Context, private val owner: Any?) {

    private var loadingDialog: Dialog? = null

    /**
     * Shows the loading dialog; it can be cancelled by back press only when [onCancel] is given.
     */
    @JvmOverloads
    fun showLoadingDialog(onCancel: (() -> Unit)? = null) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = loadingDialog ?: Dialog(activity).also { dialog ->
            val box = FrameLayout(activity)
            box.addView(ProgressBar(activity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            dialog.setContentView(box)
            dialog.setCanceledOnTouchOutside(false)
            loadingDialog = dialog
        }
        dialog.setCancelable(onCancel != null)
        dialog.setOnCancelListener { onCancel?.invoke() }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun onDestroy() {
        hideLoadingDialog()
        loadingDialog = null
    }
}
