/*
 * Draws one step of a vertical progress track: a filled dot inside a larger ring, centred at half
 * the view's width, with optional lines up to the top edge and down to the bottom. Colours and
 * line flags come from XML attributes in the two-argument constructor. They are kept in public
 * fields that onDraw copies onto the paints on every draw, so callers can change them and then
 * call invalidate.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R

class ProgressSportView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(context, attrs)
    }

    private val circlePaint = Paint()
    private val lineTopPaint = Paint()
    private val lineBottomPaint = Paint()
    private val ringPaint = Paint()
    /**
     * Radius of the inner dot; the ring is drawn 10 larger, so with this default the ring radius
     * is 20.
     */
    private var fillCircleRadius = 10F
    var haveTopLine = true
    var haveBottomLine = true

    /**
     * These initializers run before the constructor body, so initAttr overwrites them whenever
     * attributes are read.
     */
    var topLineColor = ContextCompat.getColor(context!!, R.color.themeColor)
    var bottomLienColor = ContextCompat.getColor(context!!, R.color.themeColor)
    var circleColor = ContextCompat.getColor(context!!, R.color.themeColor)
    var ringColor = Color.parseColor("#DEEEF9")

    override fun onDragEvent(event: DragEvent?): Boolean {
        return super.onDragEvent(event)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.ProgressSportView)
        // With no context the typed array is null, and both lines turn off instead of defaulting
        // to true.
        haveTopLine = array?.getBoolean(R.styleable.ProgressSportView_haveTopLine, true) ?: false
        haveBottomLine =
            array?.getBoolean(R.styleable.ProgressSportView_haveBottomLine, true) ?: false

        circleColor =
            array?.getColor(R.styleable.ProgressSportView_circleColor, ContextCompat.getColor(context!!, R.color.themeColor))!!
        circlePaint.color = circleColor
        circlePaint.style = Paint.Style.FILL
        circlePaint.strokeWidth = 10F
        circlePaint.isAntiAlias = true

        ringColor =
            array?.getColor(R.styleable.ProgressSportView_ringColor, Color.parseColor("#DEEEF9"))!!
        ringPaint.color =ringColor
        ringPaint.style = Paint.Style.FILL
        ringPaint.strokeWidth = 10F
        ringPaint.isAntiAlias = true


        topLineColor =
            array?.getColor(R.styleable.ProgressSportView_topLineColor, ContextCompat.getColor(context!!, R.color.themeColor))!!
        lineTopPaint.color = topLineColor
        lineTopPaint.style = Paint.Style.FILL
        lineTopPaint.strokeWidth = 2F
        lineTopPaint.isAntiAlias = true

        bottomLienColor =
            array?.getColor(R.styleable.ProgressSportView_bottomLienColor, ContextCompat.getColor(context!!, R.color.themeColor))!!
        lineBottomPaint.color = bottomLienColor
        lineBottomPaint.style = Paint.Style.FILL
        lineBottomPaint.strokeWidth = 2F
        lineBottomPaint.isAntiAlias = true
        // Recycled only after every attribute has been read, since the typed array must not be
        // used afterwards.
        array?.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the width serves as both x and y: with a width of 40 the dot sits at (20, 20), the
        // ring spans 0 to 40, and the top line runs from 0 to 10.
        val centerPoint = width / 2F
        //绘制外环
        ringPaint.color = ringColor
        canvas?.drawCircle(centerPoint, centerPoint, fillCircleRadius + 10, ringPaint)
        //先画圆
        circlePaint.color = circleColor
        canvas?.drawCircle(centerPoint, centerPoint, fillCircleRadius, circlePaint)

        // The lines are drawn after the circles, so they lie over the ring right up to the edge of
        // the dot.
        if (haveTopLine) {
            lineTopPaint.color = topLineColor
            canvas?.drawLine(centerPoint, 0F, centerPoint, centerPoint - fillCircleRadius, lineTopPaint)

        }
        if (haveBottomLine) {
            lineTopPaint.color = bottomLienColor
            canvas?.drawLine(centerPoint, centerPoint + fillCircleRadius, centerPoint, height.toFloat(), lineTopPaint)
        }
    }
}
