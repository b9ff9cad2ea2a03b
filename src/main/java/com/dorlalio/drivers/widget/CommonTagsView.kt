/*
 * Lays out text tags in a wrapping flex container and tracks which are checked, in single- or
 * multi-select mode. Callers fill mTagInfoList with setTagList or setTagInfoList. setTags then
 * recycles the old children through scrapStack, builds one TextView per bean and colors it by its
 * checked flag. Clicks and the setSelect methods change checked flags, call the listener and
 * rebuild every child. When a column count is set, drawing waits for the first onLayout, because
 * item widths come from the measured width.
 */
package com.dorlalio.drivers.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dorlalio.drivers.utils.dp
import com.google.android.flexbox.FlexboxLayout
import java.util.Stack

class CommonTagsView : FlexboxLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Beans given to setTagInfoList are kept by reference, so selection writes checked straight
     * into the caller's objects; == on beans compares all five fields, not identity.
     */
    data class TagInfoBean(
        var index: Int,
        var id: String,
        var tagName: String,
        var checked: Boolean,
        var extras: Any? = null
    )

    /**
     * Zero leaves tags at their natural width; above zero, each new tag gets an equal share of
     * getAvailableTotalWidth and setTags waits for the first layout.
     */
    private var columnNum = 0

    private var hasFirstLayout = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs once: the first layout after a column count is set gives the width that
        // getAvailableTotalWidth needs, then performs the setTags call skipped earlier.
        if (columnNum > 0 && !hasFirstLayout) {
            hasFirstLayout = true
            setTags()
        }
    }

    interface OnTagSelectListener {
        /**
         * 回调函数。返回的是TagInfoBean实体
         * @param tagInfo    TagInfoBean实体
         */
        fun onSelectChanged(tagInfo: TagInfoBean?)
    }

    private var tagSelectListener: ((TagInfoBean?) -> Unit)? = null

    fun setColumnNum(columnNum: Int) {
        this.columnNum = columnNum
    }

    //默认item左右padding值，单位dp
    private val defaultPaddingH = 8

    //默认item上下padding值，单位dp
    private val defaultPaddingV = 3

    private val mTagInfoList: MutableList<TagInfoBean> = ArrayList()

    /**
     * False: a click makes that tag the only checked one. True: a click toggles it. Only
     * setMultiple changes it, and nothing sets it back.
     */
    private var multiple = false

    private var paddingH = defaultPaddingH
    private var paddingV = defaultPaddingV

    /**
     * Index 0 colors an unchecked tag and index 1 a checked one; each string goes through
     * Color.parseColor.
     */
    private var backgroundColor: Array<String> = arrayOf("#F5F6FA", "#FEEFE0")
    private var textColor: Array<String> = arrayOf("#D9000000", "#FF7003")
    private var borderColor: Array<String> = arrayOf("#F5F6FA", "#FF7003")

    /**
     * 标签是否可以被用户选中
     */
    private var tagClickable = true
    private var radius: Float = 4f

    private var tagTextSizeDp = 12f // dp
    private var borderSize = 0.5f   // dp

    /**
     * 设置标签的内边距，单位dp
     */
    fun setTagItemPadding(paddingH: Int, paddingV: Int): CommonTagsView {
        // Like the other style setters this does not redraw, and only TextViews created fresh, not
        // popped from scrapStack, pick up the new padding.
        this.paddingH = paddingH
        this.paddingV = paddingV
        return this
    }

    /**
     * 设置标签的圆角
     */
    fun setRadius(radius: Float): CommonTagsView {
        this.radius = radius
        return this
    }

    /**
     * 设置标签的背景色
     */
    fun setBackgroundColor(backgroundColor: Array<String>) {
        this.backgroundColor = backgroundColor
    }

    /**
     * 设置标签的文字颜色
     */
    fun setTextColor(textColor: Array<String>) {
        this.textColor = textColor
    }

    /**
     * 设置标签的文字大小
     */
    fun setTextSize(textSize: Float) {
        this.tagTextSizeDp = textSize
    }

    /**
     * 设置标签的边框颜色
     */
    fun setBorderColor(color: Array<String>) {
        this.borderColor = color
    }

    /**
     * 设置标签的边框粗细
     */
    fun setBorderSize(size: Float) {
        this.borderSize = size
    }

    /**
     * 设置标签选择监听器
     */
    fun setOnTagSelectedListener(l: (TagInfoBean?) -> Unit): CommonTagsView {
        this.tagSelectListener = l
        return this
    }

    /**
     * 允许用户多选
     */
    fun setMultiple(): CommonTagsView {
        multiple = true
        return this
    }

    fun setTagClickable(tagClickable: Boolean): CommonTagsView {
        this.tagClickable = tagClickable
        return this
    }

    /**
     * Each label becomes an unchecked bean with its position as index and an empty id, e.g. ["A",
     * "B"] gives beans 0 and 1.
     */
    fun setTagList(list: List<String>) {
        mTagInfoList.clear()
        list.forEachIndexed { index, label ->
            mTagInfoList.add(TagInfoBean(index, "", label, false))
        }
        setTags()
    }

    fun setTagInfoList(list: List<TagInfoBean>?) {
        mTagInfoList.clear()
        mTagInfoList.addAll(list ?: listOf())
        setTags()
    }

    /**
     * Example: width 1000, padding 20 on each side, 4 columns, divider 10 wide: 960 - 30 - 1 =
     * 929, so createTagItemView makes each tag 929 / 4 = 232 wide.
     */
    private fun getAvailableTotalWidth() : Int {
        val containerWidth = width - paddingStart - paddingEnd
        val drawable = dividerDrawableVertical
        val dividerSize = (columnNum - 1) * (drawable?.intrinsicWidth ?: 0)
        return containerWidth - dividerSize - 1
    }

    private fun createTagItemView(): TextView {
        val itemView: TextView;
        // Only a fresh view is configured here; a view popped from scrapStack keeps the width,
        // padding, text size and click handler it got when created.
        if (scrapStack.empty()) {
            itemView = TextView(context)
            if (columnNum > 0) {
                itemView.setWidth(getAvailableTotalWidth() / columnNum)
            }

            //左右padding
            itemView.setPadding(dp(paddingH), dp(paddingV), dp(paddingH), dp(paddingV))
            itemView.setGravity(Gravity.CENTER)
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tagTextSizeDp)
            if (tagClickable) {
                // The bean is read from the view's tag at click time, so a recycled view acts on
                // whichever bean setTags last attached to it.
                itemView.setOnClickListener{ view ->
                    val data = view.getTag() as TagInfoBean
                    if (multiple) {
                        data.checked = !data.checked
                    } else {
                        // Clicking the tag that is already checked in single mode changes no flag,
                        // but the listener still fires and the tags are rebuilt.
                        if (!data.checked) {
                            for (i in 0 until mTagInfoList.size) {
                                mTagInfoList[i].checked = (mTagInfoList[i] == data)
                            }
                        }
                    }
                    tagSelectListener?.invoke(data)
                    setTags();
                }
            }
        } else {
            itemView = scrapStack.pop() as TextView
        }
        return itemView;
    }

    private val scrapStack: Stack<View> = Stack()

    private fun removeAllTags() {
        if (childCount == 0) return
        val idx = childCount
        // Children are stashed before removeAllViews, since getChildAt cannot reach them after it;
        // clearing the tag drops the old bean link.
        for (i in 0 until idx) {
            val child = getChildAt(i)
            child.tag = null
            child.isSelected = false
            scrapStack.push(child)
        }
        removeAllViews()
    }

    /**
     * A color array too short for the state leaves that fill or stroke unset instead of failing,
     * e.g. a one-element borderColor gives checked tags no stroke.
     */
    private fun getDrawable(isSelect: Boolean): RoundButtonDrawable {
        val drawable = RoundButtonDrawable()
        if (isSelect) {
            if (backgroundColor.size > 1) {
                drawable.setColor(ColorStateList.valueOf(Color.parseColor(backgroundColor[1])))
            }
            if (borderColor.size > 1) {
                drawable.setStroke(dp(borderSize), Color.parseColor(borderColor[1]))
            }
        } else {
            if (backgroundColor.isNotEmpty()) {
                drawable.setColor(ColorStateList.valueOf(Color.parseColor(backgroundColor[0])))
            }
            if (borderColor.isNotEmpty()) {
                drawable.setStroke(dp(borderSize), Color.parseColor(borderColor[0]))
            }
        }
        drawable.setIsRadiusAdjustBounds(false)
        drawable.setCornerRadius(dp(radius))
        return drawable
    }

    private fun setTags() {

        if (columnNum > 0 && !hasFirstLayout) return

        removeAllTags()

        for (info in mTagInfoList) {
            val itemView = createTagItemView()
            itemView.background = getDrawable(info.checked)
            itemView.setTextColor(Color.parseColor(if (info.checked) textColor[1] else textColor[0]))
            itemView.setText(info.tagName)
            itemView.setTag(info)
            this.addView(itemView)
        }
    }

    /**
     * Returns the live beans, so changing their fields changes the view's state without a redraw.
     */
    fun getSelectedTagInfo(): List<TagInfoBean> {
        val selectedList: MutableList<TagInfoBean> = ArrayList()
        for (info in mTagInfoList) {
            if (info.checked) selectedList.add(info)
        }
        return selectedList
    }

    /**
     * Out-of-range indexes are ignored. In multi mode this only adds a check and never clears one;
     * the listener fires even when nothing changed.
     */
    fun setSelectItem(selectItemIndex: Int) {
        if (selectItemIndex < 0) {
            return
        } else if (selectItemIndex >= mTagInfoList.size) {
            return
        }
        val data = mTagInfoList[selectItemIndex]
        if (multiple) {
            data.checked = true
        } else {
            for (i in 0 until mTagInfoList.size) {
                mTagInfoList[i].checked = (mTagInfoList[i] == data)
            }
        }
        tagSelectListener?.invoke(data)
        setTags()
    }

    //多选 强制选中集合中的item
    fun setSelectedItems(selectedItems: IntArray) {
        for (selectedItem in selectedItems) {
            // Stops at the first index past the end and still redraws; checks made earlier stay
            // in the list. In single mode the last index wins.
            if (selectedItem >= mTagInfoList.size) {
                break
            }
            val data = mTagInfoList[selectedItem]
            if (multiple) {
                data.checked = true
            } else {
                for (i in 0 until mTagInfoList.size) {
                    mTagInfoList[i].checked = (mTagInfoList[i] == data)
                }
            }
            tagSelectListener?.invoke(data)
        }
        setTags()
    }

}
