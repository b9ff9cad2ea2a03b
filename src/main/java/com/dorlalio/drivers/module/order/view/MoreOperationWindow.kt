package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.utils.dp
import com.dorlalio.drivers.utils.getScreenHeight

/**
 * A popup menu that lists clickable text items vertically with dividers, inside a bubble
 * background chosen by `site` (1 gives the up bubble, anything else the default one). Items are
 * appended with `setDataList` or `addItem` and removed with `clear`; each item dismisses the popup
 * and then calls its listener. Both `show` overloads first measure `rootLayout` with no
 * constraints, then place the popup at absolute screen coordinates worked out from the anchor's
 * on-screen location, so items must be added before showing. The offset overload does not set the
 * popup's width and height; the `showSite` overload sets both to the measured size.
 */
class MoreOperationWindow(val context: Context,val site: Int = 0) : PopupWindow(context) {


    /**
     * Content view of the popup; every menu item is a child of this layout.
     */
    private val rootLayout = LinearLayout(context)


    init {
        isOutsideTouchable = true
        contentView = rootLayout
        // A transparent window background leaves only the bubble drawn on rootLayout visible.
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        rootLayout.dividerDrawable = ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.divider_vertical, null)
        rootLayout.setBackgroundResource(if (site == 1) R.mipmap.bg_bubble_up else R.mipmap.bg_bubble)//设置背景
    }


    /**
     * Appends without clearing, so calling it twice lists the items twice; call clear first to
     * replace them.
     */
    fun setDataList(dataList: ArrayList<PopItemBean>) {
        dataList.forEach {
            rootLayout.run {
                addView(getItemView(it))
            }
        }
    }

    fun addItem(itemBean: PopItemBean) {
        rootLayout.run {
            addView(getItemView(itemBean))
        }
    }

    fun clear() {
        rootLayout.run {
            removeAllViews()
        }
    }


    fun show(anchor: View, xOffset: Int = 0, yOffset: Int = 0) {
        // MeasureSpec 0 is UNSPECIFIED, so the layout reports the natural size of its items.
        rootLayout.measure(0, 0)
        val width = rootLayout.measuredWidth
        val height = rootLayout.measuredHeight


        val location = IntArray(2)
        // Gravity 0 places x and y from the screen's top-left; e.g. anchor at (300,500), 100 wide
        // and 40 high, popup 200x150: site 1 gives x=300-200+50=150, y=540 (right edge at the
        // anchor's centre, below it), otherwise x=300, y=500-150=350 (above it).
        anchor.getLocationOnScreen(location)

        /**
         * 设置的Y坐标参数是一个全屏幕的绝对位置 ，所以不需要再像show(anchor: View, showSite: Int) 方法里进行高度的判断，因为 此方法不进行高度的判定，需要自行判定高度，展开的方向也要自行决定
         *
         * */
        showAtLocation(anchor, 0, if (site == 1) (location[0] - width + anchor.measuredWidth / 2) + xOffset else (location[0] + xOffset), (if (site == 1) (location[1] + anchor.measuredHeight) else (location[1] - height)) + yOffset)

    }

    /**
     * @param showSite 显示的位置，0：自动，1：上方，2：下方
     */
    fun show(anchor: View, showSite: Int = 0) {
        rootLayout.measure(0, 0)
        val width = rootLayout.measuredWidth
        val height = rootLayout.measuredHeight
        this.width = width
        this.height = height
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Site 1 puts the popup's bottom at the anchor's top, 2 puts its top at the anchor's
        // bottom, any other value uses the anchor's top; y is clamped to at least 0 so it never
        // starts above the screen.
        var resolvedSite = showSite
        if (showSite == 0) {
            // Auto mode: an anchor whose top is above 75% of screen height opens downward; with a
            // 2000px screen, y=1200 gives 2 and y=1600 gives 1.
            resolvedSite = if (location[1] < getScreenHeight() * 0.75) 2 else 1
        }

        //  左上位置 0，0。
        //  可视区左上位置
        showAtLocation(
            anchor,
            Gravity.TOP or Gravity.START,
            location[0],
            when (resolvedSite) {
                //上方
                1 -> location[1] - height
                //下方
                2 -> location[1] + anchor.measuredHeight
                else -> location[1]
            }.coerceAtLeast(0)
        )
    }

    /**
     * popup menu item view
     *
     * @param item [PopItemBean]
     * @return [TextView]
     */
    private fun getItemView(item: PopItemBean): TextView {
        return TextView(context).apply {
            setPadding(dp(12f), dp(12f), dp(12f), dp(12f))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setText(item.resId)
            setTextColor(ContextCompat.getColor(context, R.color.colorTextAccent))
            setOnClickListener {
                // Dismissing before the listener runs means a null listener still closes the menu.
                dismiss()
                item.listener?.invoke(it)
            }
        }
    }


    /**
     * resId is passed to setText, so it must be a string resource id.
     */
    data class PopItemBean(
        var resId: Int,
        var listener: ((View) -> Unit)?,
    )
}
