package com.dorlalio.drivers.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object DorlalioBitmapUtils {

    /**
     * Draws a view that is not on screen (e.g. a map marker) into a bitmap, measured to its
     * wrapped size.
     */
    fun view2Bitmap(view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
