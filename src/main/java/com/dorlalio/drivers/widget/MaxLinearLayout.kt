/*
 * Caps a LinearLayout's height at a fraction of the app screen height read from the MaxViewGroup
 * styleable: init computes the pixel cap once at construction and onMeasure applies it. Without
 * the attribute maxHeight stays -1 and measuring is left unchanged.
 */
package com.dorlalio.drivers.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.drivers.R

open class MaxLinearLayout : LinearLayout {

    private var maxHeight = -1

    /**
     * Builds without attributes, so init never runs and no cap applies.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(attributeSet)
    }

    private fun init(attributeSet: AttributeSet?){
        val array: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxViewGroup)
        val maxHeight: Float = array.getFloat(0, -1f)
        array.recycle()
        if (maxHeight != -1f){
            // The attribute is a fraction of the screen, e.g. 0.6 with a 2000-pixel screen gives a
            // 1200-pixel cap.
            this.maxHeight = (ScreenUtils.getAppScreenHeight() * maxHeight).toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // Replaces the parent's height spec entirely, so even an EXACTLY spec becomes AT_MOST
            // the cap.
            val widthSpace = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            newHeightMeasureSpec = widthSpace
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
