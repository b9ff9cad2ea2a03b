/*
 * Draws dividers between RecyclerView items: getItemOffsets opens a gap of dividerSize pixels
 * before every item except adapter position 0, and onDraw paints into those gaps. Each gap is
 * first filled white across the item's full extent, then a divider-coloured rect is drawn over it,
 * shortened at its ends by leftOffset and rightOffset. The constructor reads colour, size and
 * offsets once, so both callbacks share that state. With HORIZONTAL the gap sits above each item,
 * and with VERTICAL it sits to its left.
 */
package com.dorlalio.drivers.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorlalio.drivers.R

class LinearItemDecoration : RecyclerView.ItemDecoration {

    private var orientation: Int = HORIZONTAL
    private val dividerPaint: Paint = Paint()
    private val dividerBgPaint: Paint = Paint()
    private var dividerSize: Int = 0
    private var leftOffset: Int = 0
    private var rightOffset: Int = 0

    /**
     * Uses one offset for both ends of the divider, and with the defaults the divider spans the
     * whole item.
     */
    constructor(context: Context, offset: Int = 0, @Orientation orientation: Int = HORIZONTAL) : this(context, offset, offset, orientation)

    constructor(context: Context, leftOffset: Int, rightOffset: Int, @Orientation orientation: Int) {
        this.orientation = orientation

        dividerBgPaint.isAntiAlias = true
        dividerBgPaint.color = Color.WHITE

        dividerPaint.isAntiAlias = true
        dividerPaint.color = context.resources.getColor(R.color.colorDivider)
        dividerSize = context.resources.getDimensionPixelSize(R.dimen.dimenDivider)

        // Offsets arrive in dp and are stored in pixels; in VERTICAL mode they inset the divider
        // from the item's top and bottom instead of its sides.
        this.leftOffset = dp2px(context, leftOffset.toFloat())
        this.rightOffset = dp2px(context, rightOffset.toFloat())
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // 第一个ITEM不需要绘制
        if (itemPosition == 0) {
            return
        }

        if (orientation == HORIZONTAL) {
            //水平布局偏移量
            outRect.top = dividerSize
        } else {
            //垂直布局偏移量
            outRect.left = dividerSize
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //获取item的总数
        val childCount = parent.childCount
        // 如果就一个不需要绘制，或者没有item不需要绘制
        if (childCount == 1) {
            return
        }

        // Walks attached child views, not adapter positions, so the child at index 0 gets no
        // divider; with no children the loop body never runs.
        for (i in 1 until childCount) { //从第二个item开始绘制分割线
            val view = parent.getChildAt(i)
            val left: Int
            val top: Int
            val right: Int
            val bottom: Int
            if (orientation == HORIZONTAL) {
                left = view.left + leftOffset
                top = view.top
                right = view.right - rightOffset
                // The divider fills the gap above the item, between top minus dividerSize and top;
                // e.g. top 100 and size 2 cover rows 98 to 100.
                bottom = top - dividerSize
                canvas.drawRect(view.left.toFloat(), top.toFloat(), view.right.toFloat(), bottom.toFloat(), dividerBgPaint)
            } else {
                // The gap is dividerSize pixels wide and ends at the item's left edge.
                left = view.left - dividerSize
                top = view.top + leftOffset
                right = view.left
                bottom = view.bottom - rightOffset
                canvas.drawRect(left.toFloat(), view.top.toFloat(), right.toFloat(), view.bottom.toFloat(), dividerBgPaint)
            }
            // Drawn after the white background so the inset divider shows over it.
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }

    private fun dp2px(context: Context, dpVal: Float): Int {
        // Uses the system display density, not the passed context's; adding 0.5 before truncating
        // rounds to nearest, e.g. 10 dp at density 2.625 gives 26.75, stored as 26.
        val scale: Float = Resources.getSystem().displayMetrics.density
        return (dpVal * scale + 0.5f).toInt()
    }

    companion object {

        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Orientation
}
