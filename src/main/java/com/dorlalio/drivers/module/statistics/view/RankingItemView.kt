/*
 * One ranking row showing rank, name and count, filled from a possibly null item. init inflates
 * into this view and then binds, so bind is ready before setData.
 */
package com.dorlalio.drivers.module.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.statistic.RankingBean
import com.dorlalio.drivers.databinding.ViewRankingItemBinding

/**
 * 排行榜一行：名次、姓名、单量。
 */
class RankingItemView : LinearLayout {

    private lateinit var bind: ViewRankingItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.view_ranking_item, this)
        bind = ViewRankingItemBinding.bind(this)
    }

    //没有名次显示 --
    fun setData(item: RankingBean.Item?) {
        // Rank 0, a negative rank or a null item yields --, while rank 5 yields 5.
        bind.tvLeftTile.text = item?.rank?.takeIf { it > 0 }?.toString() ?: "--"
        bind.tvCenterTitle.text = item?.name
        // A null item shows a blank name and a count of 0.
        bind.tvRightTitle.text = item?.num?.toString() ?: "0"
    }
}
