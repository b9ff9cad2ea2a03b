package com.dorlalio.drivers.widget

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

/**
 * Rounded background for buttons and tags. With radius adjust bounds on, the corners are half
 * the shorter side, so the shape stays a capsule whatever its size.
 */
class RoundButtonDrawable : GradientDrawable() {

    private var radiusAdjustBounds = true

    fun setIsRadiusAdjustBounds(adjust: Boolean) {
        radiusAdjustBounds = adjust
    }

    /** Corner radius in pixels, as the dp() helpers give it. */
    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        if (radiusAdjustBounds) {
            cornerRadius = minOf(r.width(), r.height()) / 2f
        }
    }
}
