/*
 * Each field reads its title, hint and mode from the ReasonInputView attributes, then shows either
 * the text input or the date row, never both. Typing or picking a day calls the one listener set
 * through setOnContentChangedListener. getContent reads back whichever part the mode uses, so
 * callers never need to know the mode.
 */
package com.dorlalio.drivers.module.destroy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewReasonInputBinding
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A titled field of the destroy-account form: free text, or with `date` a day picked from the
 * time picker.
 */
class ReasonInputView : LinearLayout {
    lateinit var bind: ViewReasonInputBinding

    private var changeListener: (() -> Unit)? = null
    /**
     * Fixed at inflation from reasonDate; it is false when the attribute is absent, which gives a
     * text field.
     */
    private var date = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        orientation = VERTICAL
        bind = ViewReasonInputBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ReasonInputView)
        bind.tvLeftTile.text = array.getString(R.styleable.ReasonInputView_reasonTitle)
        bind.editContent.hint = array.getString(R.styleable.ReasonInputView_reasonHint)
        date = array.getBoolean(R.styleable.ReasonInputView_reasonDate, false)
        // The typed array must be recycled once read, and every value has already been copied out
        // above.
        array.recycle()

        bind.inputLayout.visible(!date)
        bind.timeLayout.visible(date)
        bind.editContent.doAfterTextChanged { changeListener?.invoke() }
        bind.timeLayout.setOnClickListener { pickDate() }
    }

    private fun pickDate() {
        // Each pick overwrites the shown day. It is formatted with Locale.US, so the text is the
        // same whatever the device locale.
        CustomTimePickerBuilder(context, OnTimeSelectListener { date, _ ->
            bind.tvTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            changeListener?.invoke()
        }).setType(booleanArrayOf(true, true, true, false, false, false)).build().show()
    }

    /**
     * The typed text, or the picked day as yyyy-MM-dd; empty while nothing is given.
     */
    fun getContent(): String {
        // The value is trimmed, so spaces alone count as empty in the submit check.
        return (if (date) bind.tvTime.text else bind.editContent.text)
            .toString().trim()
    }

    fun setOnContentChangedListener(l: () -> Unit) {
        changeListener = l
    }
}
