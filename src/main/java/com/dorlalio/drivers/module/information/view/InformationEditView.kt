/*
 * Provides a labelled text-entry row used by the other forms: a left title, an EditText and an
 * optional divider line. Title, input type, hint and line visibility come from XML attributes, but
 * only in the two-argument constructor. Callers read and write the text through inputText, lock
 * the field with setInputAble and attach listeners through getEdit.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewInformationEditBinding
import com.dorlalio.drivers.utils.visible

class InformationEditView : LinearLayout {

    private lateinit var bind: ViewInformationEditBinding

    constructor(context: Context) : super(context) {
        bind = ViewInformationEditBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewInformationEditBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        //取xml中的值
        initAttr(context, attrs)

    }

    /**
     * Reads the styleable by index; a missing input type falls back to 1 and a missing line flag
     * shows the line. recycle is required once the values are read.
     */
    private fun initAttr(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.InformationEditView
        )

        val leftTitle = typedArray?.getString(3)
        bind?.tvLeftTile?.text = leftTitle

        val input = typedArray?.getInt(0, 1)
        bind?.RightEdit?.inputType = input ?: 1

        val line = typedArray?.getBoolean(4, true)
        bind.line.visible(line ?: true)

        //提示内容
        val hint = typedArray?.getString(2)
        bind.RightEdit.hint = hint

        typedArray?.recycle()
    }

    var inputText: String?
        get() = bind.RightEdit?.text.toString().trim()
        set(text) {
            bind.RightEdit.setText(text)
        }

    /**
     * Toggles enabled and both focus flags together, so a locked field can be neither typed into
     * nor focused.
     */
    fun setInputAble(able: Boolean = true) {
        bind.RightEdit.isEnabled = able
        bind.RightEdit.isFocusable = able
        bind.RightEdit.isFocusableInTouchMode = able
    }

    fun getEdit(): EditText {
        return bind.RightEdit
    }

}
