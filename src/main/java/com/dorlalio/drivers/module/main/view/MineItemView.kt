/*
 * A list row that inflates view_mine_item into itself. When created from XML, it reads its title,
 * left icon, divider visibility and title colour from the MineItemView styleable. The one-argument
 * constructor skips attributes, so the row keeps the layout's own defaults. updateText and
 * showLine change the title and divider afterwards by looking the child up with findViewById each
 * time.
 */
package com.dorlalio.drivers.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R

class MineItemView : ConstraintLayout {

    /**
     * Holds what inflate returns; with this row passed as root, that is the row itself, so lookups
     * search the inflated children.
     */
    lateinit var view: View

    constructor(context: Context) : super(context) {
        view = inflate(context, R.layout.view_mine_item, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = inflate(context, R.layout.view_mine_item, this)
        initAttr(context, attrs)
    }

    // Styleable indices: 0 text color, 1 title, 2 icon, 3 show line
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // Indices follow the order noted above; an absent title leaves the text null and an absent
        // icon sets a null background.
        context?.obtainStyledAttributes(attrs, R.styleable.MineItemView)?.apply {
            val text = getString(1)
            view.findViewById<TextView>(R.id.tvMineItem).text = text
            val icon = getDrawable(2)
            view.findViewById<ImageView>(R.id.ivLeftMine).background = icon
            // The divider is shown by default when the attribute is absent.
            val showLine = getBoolean(3, true)
            view.findViewById<View>(R.id.viewLine).visibility = if (showLine) View.VISIBLE
            else View.GONE
            // The title colour falls back to black_A6_typeface when no colour is given.
            val colorRes = getColor(
                0,
                ContextCompat.getColor(context, R.color.black_A6_typeface)
            )
            view.findViewById<TextView>(R.id.tvMineItem).setTextColor(colorRes)
            // The TypedArray is released here and must not be read after this call.
            recycle()
        }
    }

    fun updateText(text: String?) {
        view.findViewById<TextView>(R.id.tvMineItem).text = text
    }

    fun showLine(show: Boolean) {
        view.findViewById<View>(R.id.viewLine).visibility = if (show) View.VISIBLE
        else View.GONE
    }
}
