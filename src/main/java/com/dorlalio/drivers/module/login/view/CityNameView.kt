/*
 * Shows one step of a list of cities: a city name next to an indicator dot, with a top connector
 * (Lin1) and a bottom connector (Lin2). Each view shows its state only through its isSelected
 * flag, and some methods also hide a connector. The Top, Middle and Bottom variants match the
 * row's place in the list: the first row hides its top connector, and the last row hides its
 * bottom one. No method shows a hidden connector again, so a reused row keeps anything that was
 * hidden earlier.
 */
package com.dorlalio.drivers.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewShowCityNameBinding
import com.dorlalio.drivers.utils.visible

class CityNameView : ConstraintLayout {
    /**
     * Set in both constructors right after inflation, and every method reads it.
     */
    lateinit var bind: ViewShowCityNameBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_show_city_name, this)
        bind = ViewShowCityNameBinding.bind(rootView)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_show_city_name, this)
        bind = ViewShowCityNameBinding.bind(rootView)
    }

    /**
     * INVISIBLE hides the top connector but keeps its space in the layout.
     */
    fun setDefaultTop(tips: String) {
        bind.orderProgressItemIndicatorLin1.visibility = INVISIBLE
        bind.cityName.text = tips
        bind.cityName.isSelected = false

    }

    fun setDefaultMiddle(tips: String) {
        bind.cityName.text = tips
        bind.cityName.isSelected = false
        bind.orderProgressItemIndicator.isSelected = false
        bind.orderProgressItemIndicatorLin2.isSelected = false
        bind.orderProgressItemIndicatorLin1.isSelected = false

    }


    fun setDefaultBottom(tips: String) {
        bind.cityName.text = tips
        bind.cityName.isSelected = false
        bind.orderProgressItemIndicatorLin2.visible(false)
        bind.orderProgressItemIndicator.isSelected = false
        bind.orderProgressItemIndicatorLin1.isSelected = false

    }

    fun setSelectTopLine() {
        bind.orderProgressItemIndicatorLin1.isSelected = true
    }

    fun setDefaultBottomLine() {
        bind.orderProgressItemIndicatorLin2.isSelected = false
    }

    fun setClickSelect() {
        bind.cityName.isSelected = true
        bind.orderProgressItemIndicator.isSelected = true
    }

    /**
     * Clears the selection on every direct child of indicatorLayout at once, whatever views that
     * layout holds.
     */
    fun setClickDefault() {
        bind.indicatorLayout.children.forEach {
            it.isSelected = false
        }
    }

    /**
     * Marks the row selected, including the bottom connector, while the top connector stays
     * hidden.
     */
    fun setSelectTop(tips: String) {
        bind.orderProgressItemIndicatorLin1.visibility = INVISIBLE
        bind.cityName.text = tips
        bind.orderProgressItemIndicator.isSelected = true
        bind.cityName.isSelected = true
        bind.orderProgressItemIndicatorLin2.isSelected = true

    }

    fun setSelectMiddle(tips: String) {
        bind.cityName.text = tips
        bind.orderProgressItemIndicatorLin1.isSelected = true
        bind.orderProgressItemIndicator.isSelected = true
        bind.cityName.isSelected = true
        bind.orderProgressItemIndicatorLin2.isSelected = true

    }

    /**
     * Unlike setSelectMiddle, this hides the bottom connector instead of marking it selected.
     */
    fun setSelectBottom(tips: String) {
        bind.cityName.text = tips
        bind.orderProgressItemIndicatorLin1.isSelected = true
        bind.orderProgressItemIndicator.isSelected = true
        bind.cityName.isSelected = true
        bind.orderProgressItemIndicatorLin2.visible(false)
    }

}
