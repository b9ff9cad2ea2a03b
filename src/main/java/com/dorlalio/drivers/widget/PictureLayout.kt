package com.dorlalio.drivers.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row holding the pictures of a form (e.g. the evidence of a violation appeal).
 */
class PictureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }
}
