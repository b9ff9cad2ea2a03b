/*
 * Builds a pickerview time picker with a custom layout and restyles its cancel and submit buttons
 * to 16dp text in resource colors. build() stores the created TimePickerView in pkTime. The button
 * handlers read pkTime when clicked, so before build() returns they do nothing.
 */
package com.dorlalio.drivers.widget

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.utils.getDecorView

class CustomTimePickerBuilder(context: Context, listener: OnTimeSelectListener) :
    TimePickerBuilder(context, listener) {

    init {
        setLayoutRes(R.layout.pickerview_custom_time) { view ->
            view.findViewById<Button>(R.id.btnCancel).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(ContextCompat.getColor(context, R.color.black_45_typeface))
            }.setOnClickListener {
                pkTime?.dismiss()
            }
            view.findViewById<Button>(R.id.btnSubmit).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(ContextCompat.getColor(context, R.color.themeColor))
            }.setOnClickListener {
                // Submit first passes the chosen time to the listener through returnData, then
                // closes the picker.
                pkTime?.returnData()
                pkTime?.dismiss()
            }
            view.findViewById<View>(R.id.rv_topbar).apply {
            }
            setTitleBgColor(ContextCompat.getColor(context, R.color.white))

            // context as? Activity passes null when the builder was given a non-Activity context.
            setDecorView(getDecorView(view, context as? Activity))
        }
    }

    private var pkTime: TimePickerView? = null

    override fun build(): TimePickerView {
        val view = super.build()
        pkTime = view
        return view
    }

}
