/*
 * A wrapping flex layout that shows a list of strings as bordered tag chips. Rows are packed
 * toward the end edge. `setDataList` replaces every chip with one new TextView per string.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.dorlalio.drivers.R
import com.dorlalio.drivers.utils.dp
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * 订单地址详情--备注标签列表
 */
class NoteFlexBoxView : FlexboxLayout {

    constructor(context: Context?) : super(context) {
        // FLEX_END pushes each row's chips to the end edge, and WRAP starts a new row when a chip
        // does not fit.
        justifyContent = JustifyContent.FLEX_END
        flexWrap = FlexWrap.WRAP
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        justifyContent = JustifyContent.FLEX_END
        flexWrap = FlexWrap.WRAP
    }


    fun setDataList(list: ArrayList<String>) {
        // Clearing first makes repeated calls replace the tags rather than append them.
        removeAllViews()
        list.forEach {
            addView(createView(it))
        }
    }

    private fun createView(title: String): TextView {
        return TextView(context).apply {
            text = title
            setBackgroundResource(R.drawable.bg_8_gray_border_white_solid)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setPadding(dp(4f))
            setTextColor(ContextCompat.getColor(context, R.color.black_30_typeface))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 4dp start and bottom margins space chips within a row and between wrapped
                // rows.
                setMargins(dp(4f), 0, 0, dp(4f))
            }
        }
    }
}
