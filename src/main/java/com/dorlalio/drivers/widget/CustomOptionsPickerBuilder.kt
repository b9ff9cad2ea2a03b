/*
 * Builds a pickerview options picker with a custom layout that has its own cancel and submit
 * buttons and an optional title. build() keeps the created view in pickerView so the button
 * handlers, wired when the layout is inflated, can reach it.
 */
package com.dorlalio.drivers.widget

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.utils.getDecorView

class CustomOptionsPickerBuilder(context: Context, val title: String? = null,
                                 listener: OnOptionsSelectListener) :
    OptionsPickerBuilder(context, listener) {

    init {
        // The handlers read pickerView when clicked; before build() has returned it is null, and
        // they do nothing.
        setLayoutRes(R.layout.pickerview_custom_options) { view ->
            view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                pickerView?.dismiss()
            }
            view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                // returnData hands the current selection to the listener before the picker closes.
                pickerView?.returnData()
                pickerView?.dismiss()
            }
            // With a null or empty title the layout's own title text stays.
            if (!title.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tvTitle).text = title
            }

            setDecorView(getDecorView(view, context as? Activity))
        }
    }

    override fun setTitleSize(textSizeTitle: Int): OptionsPickerBuilder {
        return super.setTitleSize(textSizeTitle)
    }

    private var pickerView: OptionsPickerView<*>? = null

    override fun <T> build(): OptionsPickerView<T> {
        val view = super.build<T>()
        pickerView = view
        return view
    }

}
