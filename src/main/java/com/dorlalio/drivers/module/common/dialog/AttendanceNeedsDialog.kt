/*
 * Shows the attendance notice page in a web view inside a dialog. A progress bar tracks page
 * loading. The button dismisses the dialog, and any dismissal calls
 * DorlaLioUtils.saveAttendanceNotice.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.DialogAttendanceNeedsBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.visible
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

class AttendanceNeedsDialog(context: Context) :
    DorlaLioBaseDialog2<DialogAttendanceNeedsBinding>(context, R.style.commonDialogStyle) {


    override fun initViewBinding(): DialogAttendanceNeedsBinding {
        return DialogAttendanceNeedsBinding.inflate(layoutInflater)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        // The argument is ignored: outside-touch cancelling is always turned off, whatever a
        // caller passes.
        super.setCanceledOnTouchOutside(false)
    }

    override fun initLogic() {
        super.initLogic()

        viewBinding.webView.loadUrl(BusinessHelper.getAttendanceUrl())
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar stays visible for every value below 100, for example showing 40 at 40
                // percent, and hides once loading reports 100.
                viewBinding.progressBar.visible(newProgress != 100)
                viewBinding.progressBar.progress = newProgress
            }
        }

        val webView = viewBinding.webView

        viewBinding.tvKnow.setOnClickListener {
            this.dismiss()
        }

        // Runs on every dismissal, not only after the button tap, so the notice is saved however
        // the dialog closes.
        setOnDismissListener {
            DorlaLioUtils.saveAttendanceNotice()
        }
    }
}
