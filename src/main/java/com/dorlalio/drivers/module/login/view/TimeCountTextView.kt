package com.dorlalio.drivers.module.login.view

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

/**
 * The captcha button's countdown. While it runs the button is disabled and shows the seconds
 * left; at the end it gets back its own text and can be tapped again.
 */
class TimeCountTextView(
    millisInFuture: Long,
    countDownInterval: Long,
    private val textView: TextView,
    private val context: Context,
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * The button text before the first tick, put back when the countdown ends or is cancelled.
     */
    private val defaultText: CharSequence = textView.text

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        // Rounded up, so a 60 s countdown shows 60s first and 1s last.
        textView.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = defaultText
    }
}
