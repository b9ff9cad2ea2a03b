package com.dorlalio.drivers.module.login.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewPolicyCheckBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.webview.WebViewActivity

/**
 * The "I have read and agree" box under the login and register forms. ivSelect toggles the tick,
 * and tvContent links the user agreement and the privacy policy.
 */
class PolicyCheckView : LinearLayout {

    lateinit var bind: ViewPolicyCheckBinding

    /**
     * True while the box is ticked. It starts unticked, so the user must tick it once.
     */
    var haveSelect: Boolean = false
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        bind = ViewPolicyCheckBinding.inflate(LayoutInflater.from(context), this)
        bind.ivSelect.setOnClickListener {
            haveSelect = !haveSelect
            bind.ivSelect.isSelected = haveSelect
        }
        // "Agree to <user agreement> and <privacy policy>", each title opening its page.
        val text = SpannableStringBuilder(context.getString(R.string.register_policy_1))
        appendLink(text, context.getString(R.string.login_user_registration)) {
            WebViewActivity.start(context, BusinessHelper.getRegisterUrl(), it)
        }
        text.append(context.getString(R.string.register_policy_2))
        appendLink(text, context.getString(R.string.register_policy_3)) {
            WebViewActivity.start(context, BusinessHelper.getPrivacyAgreement(), it)
        }
        bind.tvContent.text = text
        bind.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLink(text: SpannableStringBuilder, title: String, open: (String) -> Unit) {
        val start = text.length
        text.append(title)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                open(title)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
