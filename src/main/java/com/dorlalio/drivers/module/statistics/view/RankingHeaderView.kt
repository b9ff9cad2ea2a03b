/*
 * Shows the month label and the first three ranking entries in three fixed slots. setData passes
 * list elements 0, 1 and 2 to setTop. setTop hides a slot that has no entry and otherwise fills
 * its avatar, rank, name and count. init inflates the layout into this view before binding, so
 * bind exists before setData runs.
 */
package com.dorlalio.drivers.module.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.statistic.RankingBean
import com.dorlalio.drivers.databinding.ViewRankingHeaderBinding
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.visible

/**
 * 排行榜前三名和月份。
 */
class RankingHeaderView : LinearLayout {

    private lateinit var bind: ViewRankingHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_ranking_header, this)
        bind = ViewRankingHeaderBinding.bind(this)
    }

    fun setData(month: String?, list: List<RankingBean.Item>?) {
        bind.tvMonth.text = month
        bind.apply {
            // getOrNull returns null past the end of the list. A list of two hides the third slot,
            // and a null list hides all three.
            setTop(firstLayout, ivFirst, tvNo1, tvFirstName, tvFirstNum, list?.getOrNull(0))
            setTop(secondLayout, ivSecond, tvNo2, tvSecondName, tvSecondNum, list?.getOrNull(1))
            setTop(thirdLayout, ivThird, tvNo3, tvThirdName, tvThirdNum, list?.getOrNull(2))
        }
    }

    private fun setTop(layout: View, avatar: ImageView, no: TextView, name: TextView, num: TextView, item: RankingBean.Item?) {
        layout.visible(item != null)
        item ?: return
        avatar.load(item.avatar, R.mipmap.customer_header_default)
        // The number shown is the entry's own rank field, not its position in the list.
        no.text = item.rank.toString()
        name.text = item.name
        num.text = item.num.toString()
    }
}
