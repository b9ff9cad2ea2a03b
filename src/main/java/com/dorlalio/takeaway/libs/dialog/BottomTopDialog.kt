/*
 * Builds in code, with no layout file, a dialog anchored to the bottom of the screen. It holds one
 * plain TextView row for each entry of items, then a cancel row. A tap on an item row passes that
 * item's text and the dialog to the listener set through setPositionClick; the dialog does not
 * dismiss itself then. Only the cancel row dismisses it.
 */
package com.dorlalio.takeaway.libs.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom sheet listing [items] one under another, with a cancel row at the end.
 */
class BottomTopDialog(activity: Activity, private val items: Array<String>) : Dialog(activity) {

    interface OnDialogClick {
        fun onClick(item: String, dialog: Dialog)
    }

    private var positionClick: OnDialogClick? = null

    fun setPositionClick(click: OnDialogClick?) {
        positionClick = click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        fun row(text: String, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            // Converts 50 dp to pixels; at density 2.0 a row is at least 100 px high.
            minHeight = (50 * density).toInt()
            setOnClickListener { onClick() }
            list.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The listener is read at tap time, so one set after show still applies; with none set,
        // item taps do nothing.
        items.forEach { item -> row(item) { positionClick?.onClick(item, this) } }
        row(context.getString(android.R.string.cancel)) { dismiss() }
        setContentView(list)
        // The transparent window background leaves only the white list visible, and it spans the
        // full screen width.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
