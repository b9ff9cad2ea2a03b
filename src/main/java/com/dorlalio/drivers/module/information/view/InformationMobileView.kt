/*
 * Renders a white, vertical form for changing the account's mobile number: a new-number field, a
 * captcha field with a send-captcha trigger, and a submit button. Text watchers on both fields
 * keep the submit button enabled only while both fields hold text. The captcha trigger and submit
 * both delegate to the InformationPresenter, which must be supplied through setPresenter before
 * either does anything. setData shows the current number and creates the countdown that the
 * captcha callback starts, and detaching from the window cancels that countdown.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.databinding.ViewInformationMobileBinding
import com.dorlalio.drivers.module.information.InformationContract
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.module.login.view.TimeCountTextView
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString

class InformationMobileView : LinearLayout, TextWatcher {

    private var presenter: InformationPresenter? = null
    private lateinit var bind: ViewInformationMobileBinding
    /**
     * Countdown started after a captcha request; it stays null until setData or setCountTextView
     * provides one, and while null the captcha callback starts nothing.
     */
    private var countTextView: TimeCountTextView? = null

    constructor(context: Context?) : super(context) {
        bind = ViewInformationMobileBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context!!, R.color.white))

        bind.inPutCaptcha.editView.addTextChangedListener(this)
        bind.inPutMobile.editView.addTextChangedListener(this)

        // A blank or whitespace-only number stops here with a toast, so no captcha request is
        // sent.
        bind.inPutCaptcha?.setCaptchaListener {
            val mobile = bind.inPutMobile?.inputText
            if (mobile.isNullOrBlank()) {
                this@InformationMobileView.showToast(R.string.hint_enter_mobile.toResString())
                return@setCaptchaListener
            }

            // The lambda handed to postCaptcha is what starts the countdown; when it runs is
            // decided by the presenter.
            presenter?.postCaptcha(mobile) {
                countTextView?.start()
            }
        }

        bind.tvSubmit?.setOnClickListener {
            val mobile = bind.inPutMobile?.inputText
            val captcha = bind.inPutCaptcha?.inputText
            presenter?.changeMobile(mobile, captcha)
        }
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewInformationMobileBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context!!, R.color.white))

        bind.inPutCaptcha.editView.addTextChangedListener(this)
        bind.inPutMobile.editView.addTextChangedListener(this)

        bind.inPutCaptcha?.setCaptchaListener {
            val mobile = bind.inPutMobile?.inputText
            if (mobile.isNullOrBlank()) {
                this@InformationMobileView.showToast(R.string.hint_enter_mobile.toResString())
                return@setCaptchaListener
            }

            presenter?.postCaptcha(mobile) {
                countTextView?.start()
            }
        }

        bind.tvSubmit?.setOnClickListener {
            val mobile = bind.inPutMobile?.inputText
            val captcha = bind.inPutCaptcha?.inputText
            presenter?.changeMobile(mobile, captcha)
        }
    }

    fun setPresenter(p: InformationContract.Presenter?) {
        // Accepts only an InformationPresenter; any other non-null implementation makes this cast
        // throw ClassCastException.
        this.presenter = p as InformationPresenter?
    }

    fun setCountTextView(countTextView: TimeCountTextView?) {
        this.countTextView = countTextView
    }

    fun getCountTextView(): TimeCountTextView? {
        return countTextView
    }

    fun setData(customer: Customer) {
        bind.tvMobile?.text = customer.mobile
        // 1000 * 60.toLong() evaluates to 60000 as a Long; the countdown is built on the captcha
        // field's text view and replaces any instance set earlier through setCountTextView.
        countTextView = TimeCountTextView(
            1000 * 60.toLong(), 1000,
            bind.inPutCaptcha?.captchaTextView!!,
            context
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so it does not keep running after the view has left the window.
        countTextView?.cancel()
    }

    private fun checkStatus() {
        // Uses isNullOrEmpty rather than isNullOrBlank, so a field holding only spaces counts as
        // filled; for example, a typed number with an empty captcha leaves the button disabled.
        bind.tvSubmit?.isEnabled = !(bind.inPutMobile?.inputText.isNullOrEmpty() ||
                bind.inPutCaptcha?.inputText.isNullOrEmpty())
    }

    override fun afterTextChanged(s: Editable?) {
        checkStatus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
