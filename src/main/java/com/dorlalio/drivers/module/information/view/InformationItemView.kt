/*
 * Shows one row with a left title, a right title, an arrow and a divider line, all inflated into
 * this vertical LinearLayout. When the row is built from XML, initAttr reads styleable attributes
 * by index to set the titles, the hint, the text color and whether the line and the arrow are
 * shown. The code-only constructor skips that step and keeps the layout defaults. The right title
 * can be read and written through the accessor pair or through the rightTitle property.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewInformationItemBinding
import com.dorlalio.drivers.utils.visible

class InformationItemView : LinearLayout {
    private lateinit var bind: ViewInformationItemBinding

    constructor(context: Context) : super(context) {
        bind = ViewInformationItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewInformationItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        initAttr(context, attrs)
    }

    // Attribute indices refer to R.styleable.InformationItemView
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // If ta is null, every fallback below applies: the line and the arrow stay visible and the
        // color is #73000000.
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.InformationItemView)
        bind.tvLeftTile?.text = ta?.getString(2)
        bind.tvRightTitle.text = ta?.getString(5)
        bind.line.visible(ta?.getBoolean(3, true) ?: true)
        bind.ivArrow.visible(ta?.getBoolean(0, true) ?: true)
        val hint = ta?.getString(1)
        // A missing or empty hint attribute leaves the layout's own hint in place.
        if (hint != null && hint.isNotEmpty()) bind.tvRightTitle.hint = hint
        val color = ta?.getColor(4, Color.parseColor("#73000000"))
        bind.tvRightTitle?.setTextColor(color ?: Color.parseColor("#73000000"))
        // All reads are finished before the TypedArray is recycled.
        ta?.recycle()
    }

    fun setRightTitle(title: String?) {
        bind.tvRightTitle?.text = title
    }

    fun getRightTitle(): String {
        // Converts the text with toString, so the result is a String and never null.
        return bind.tvRightTitle.text.toString()
    }

    // Property form of the two accessors above, as the information views use it.
    @get:JvmName("rightTitleValue") @set:JvmName("rightTitleValue")
    var rightTitle: String? get() = getRightTitle(); set(value) = setRightTitle(value)

    fun setRightColor(color: Int) {
        bind.tvRightTitle?.setTextColor(color)
    }
}
