/*
 * Adds empty space around RecyclerView items, without drawing anything, laid out for a vertical
 * list, a horizontal list or a grid depending on orientation. Constructor flags decide whether
 * space goes only between items (dividerOnly) or also at the outer edges (includeEdge). Positions
 * are counted from offsetPosition, so leading items can be left without spacing. space is
 * converted from dp once at construction and then read by getItemOffsets for every item.
 */
package com.dorlalio.drivers.widget

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration  : RecyclerView.ItemDecoration {

    private var orientation = VERTICAL
    private var space: Int = 0
    private var includeEdge = false
    private var dividerOnly = false
    private var offsetPosition = 0

    /**
     * Defaults to a vertical list with space above every item, the first included.
     */
    constructor(context: Context, space: Int) : this(context, space, VERTICAL, false, false)

    constructor(context: Context, space: Int, @Orientation orientation: Int) : this(context, space, orientation, false, false)

    constructor(context: Context, space: Int, @Orientation orientation: Int, includeEdge: Boolean)
            : this(context, space, orientation, includeEdge, false)

    constructor(context: Context, space: Int, @Orientation orientation: Int, includeEdge: Boolean, dividerOnly: Boolean) {
        // space arrives in dp; applyDimension scales it by the context density and toInt
        // truncates, e.g. 8 dp at density 2.625 is 21 pixels.
        this.space = dp2px(context, space.toFloat())
        this.orientation = orientation
        this.includeEdge = includeEdge
        this.dividerOnly = dividerOnly
    }

    constructor(context: Context, space: Int, orientation: Int, includeEdge: Boolean, dividerOnly: Boolean, offsetPosition: Int) : this(context, space, orientation, includeEdge, dividerOnly) {
        // Items whose adapter position is below offsetPosition get no space, and the rest are
        // numbered from it.
        this.offsetPosition = offsetPosition
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // E.g. offsetPosition 1 makes adapter position 1 count as 0 here and position 0 return
        // early.
        val position = parent.getChildAdapterPosition(view) - offsetPosition
        if (position < 0) {
            return
        }
        // 角标从0 开始的
        if (orientation == VERTICAL) {
            // Space goes only between items: each item after the first gets it on top.
            if (dividerOnly) {
                if (position > 0) {
                    outRect.top = space
                }
            } else {
                // The first item gets space on top and every item gets it below, so the list is
                // framed at both ends.
                if (includeEdge) {
                    if (position == 0) {
                        outRect.top = space
                    }
                    outRect.bottom = space
                } else {
                    // Without edges every item, the first included, gets space on top only.
                    outRect.top = space
                }
            }
        } else if (orientation == HORIZONTAL) {
            // 包含边缘时第0个需要左侧偏移
            if (includeEdge && position == 0) {
                outRect.left = space
            }
            // Every item gets space on its right, the last one included.
            outRect.right = space
        } else if (orientation == GRID) {
            // 网格布局按所在列计算偏移
            var spanCount = 0
            var spanIndex = 0
            // With any other layout manager spanCount and spanIndex both stay 0.
            if (parent.layoutManager is GridLayoutManager) {
                val gridLayoutManager = parent.layoutManager as GridLayoutManager?
                spanCount = gridLayoutManager!!.spanCount
                // Column is position modulo spanCount, e.g. position 7 with 3 columns is column 1.
                spanIndex = position % spanCount
            } else if (parent.layoutManager is StaggeredGridLayoutManager) {  //处理瀑布流得情况
                val staggeredGridLayoutManager = parent.layoutManager as StaggeredGridLayoutManager?
                spanCount = staggeredGridLayoutManager!!.spanCount
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // In a staggered grid the column is read from the span index the manager stored in
                // the item's layout params.
                spanIndex = layoutParams.spanIndex
            }
            if (dividerOnly) {
                // Outer columns get no side space and inner sides get half each, e.g. space 10 in
                // 3 columns gives column 0 right 5, column 1 5 and 5, column 2 left 5, so
                // neighbouring columns sit 10 apart.
                outRect.left = if (spanIndex == 0) 0 else space / 2
                outRect.right = if (spanIndex == spanCount - 1) 0 else space / 2
                // 大于数组，就需要偏移
                if (position >= spanCount) {
                    outRect.top = space
                }
            } else {
                // Only the first row gets a top, and only when includeEdge is set. Together with
                // every bottom, this gives one space between rows.
                if (includeEdge && position < spanCount) {
                    outRect.top = space
                }
                outRect.bottom = space
                // Outer sides get full space and inner sides half, e.g. space 10 in 3 columns
                // gives 10/5, 5/5 and 5/10, so gaps between columns and at both edges are all 10.
                outRect.left = if (spanIndex == 0) space else space / 2
                outRect.right = if (spanIndex == spanCount - 1) space else space / 2
            }
        }
    }

    private fun dp2px(context: Context, dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.resources.displayMetrics).toInt()
    }

    companion object {

        /**
         * Here VERTICAL puts space on top or bottom and HORIZONTAL on left or right; GRID uses all
         * four sides.
         */
        const val VERTICAL = 1
        const val HORIZONTAL = 0
        const val GRID = 2
    }

    /**
     * Marks parameters meant to take one of the constants above; nothing in this class checks the
     * value.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Orientation
}
