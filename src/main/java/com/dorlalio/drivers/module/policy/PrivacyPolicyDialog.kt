/*
 * Shows a confirm dialog that asks for consent, with links in its message to the registration and
 * privacy agreements. initLogic sets the title, message and button texts and wires both buttons.
 * buildMessageSpannedString joins six string resources and styles the second and fourth pieces as
 * links. The callback stored by initMethod receives 0 when the user agrees and -1 when they
 * decline. Agreeing saves the "privacy_policy" flag that PolicyPresenter reads before showing this
 * dialog again.
 */
package com.dorlalio.drivers.module.policy

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.webview.WebViewActivity
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils

class PrivacyPolicyDialog(context: Context) : CommonConfirmDialog(context) {

    /**
     * Result callback, where 0 means agreed and -1 means declined. It stays null until initMethod
     * runs, and in that case button clicks report nothing.
     */
    private var method: ((Int, Any?) -> Unit)? = null

    override fun initLogic() {
        super.initLogic()

        viewBinding.apply {
            commonConfirmTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            commonConfirmMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            commonConfirmMsg.gravity = Gravity.START
        }

        setTitleTips(R.string.privacy_policy_title)
        setLeftBtnText(R.string.not_use.toResString())
        setRightBtnText(R.string.agree_use.toResString())
        setMsg(buildMessageSpannedString())

        // 同意
        setRightClickListener {
            // The flag is saved before the callback runs, so later showPrivacyPolicy calls return
            // 0 without building this dialog.
            EGetSSPUtils.put("privacy_policy", true)
            dismiss()
            method?.invoke(0, null)
        }

        // 不同意
        setLeftClickListener {
            // Declining closes the hosting activity when the context resolves to one, then reports
            // -1.
            ActivityUtils.getActivityByContext(context)?.finish()
            dismiss()
            method?.invoke(-1, null)
        }
    }

    /**
     * Appends the pieces in order and keeps their lengths so that each span starts and ends on a
     * piece boundary. The lengths of pieces 5 and 6 are not kept because nothing after piece 4 is
     * styled.
     */
    private fun buildMessageSpannedString(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val desc1 = context.getString(R.string.privacy_policy_desc_1)
        val desc1Size = desc1.length
        builder.append(desc1)
        val desc2 = context.getString(R.string.privacy_policy_desc_2)
        val desc2Size = desc2.length
        builder.append(desc2)
        val desc3 = context.getString(R.string.privacy_policy_desc_3)
        val desc3Size = desc3.length
        builder.append(desc3)
        val desc4 = context.getString(R.string.privacy_policy_desc_4)
        val desc4Size = desc4.length
        builder.append(desc4)
        val desc5 = context.getString(R.string.privacy_policy_desc_5)
        builder.append(desc5)
        builder.append(context.getString(R.string.privacy_policy_desc_6))
        builder.append("\n")
        // 给特定文本添间超链接
        // 注册协议
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), desc1Size, desc1Size + desc2Size, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The link covers [len1, len1+len2), the same range as the colour span above. For example,
        // if piece 1 has 10 characters and piece 2 has 6, characters 10 to 15 open the
        // registration agreement.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, BusinessHelper.getRegisterUrl(), context.getString(R.string.privacy_policy_desc_2))
            }

            // This override does not call super, so the default link colour and underline are not
            // applied and the theme colour from the ForegroundColorSpan stays visible.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, desc1Size, desc1Size + desc2Size, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 隐私政策
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), desc1Size + desc2Size + desc3Size, desc1Size + desc2Size + desc3Size + desc4Size, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The second link starts after pieces 1 to 3. With lengths 10, 6, 4 and 8 it covers
        // offsets 20 to 28 and opens the privacy agreement page.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, BusinessHelper.getPrivacyAgreement(), context.getString(R.string.privacy_policy_desc_4))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, desc1Size + desc2Size + desc3Size, desc1Size + desc2Size + desc3Size + desc4Size, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return builder
    }

    /**
     * Call this before a button is pressed, or the result is lost. A second call replaces the
     * earlier callback.
     */
    fun initMethod(method: (Int, Any?) -> Unit) {
        this.method = method
    }

    override fun cancelable() = false

    override fun canceledOnTouchOutside() = false
}
