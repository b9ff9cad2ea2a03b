/*
 * The header of the statistics page, with a month picker, monthly totals and two ranks. selectDate
 * is the shared state. It starts at now, the picker starts from it and writes into it, and the
 * month label is formatted from it. The ranking button passes it to RankingActivity, and
 * StatisticsActivity reads it for each request. After a pick the label updates and the month
 * listener is called. setData fills the counts and ranks from a StatisticBean.
 */
package com.dorlalio.drivers.module.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.statistic.StatisticBean
import com.dorlalio.drivers.databinding.ViewStatisticsHeaderBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.statistics.activity.RankingActivity
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * 订单统计头部：月份选择、当月完成/好评/准时/差评/异常单量和排名，点排名打开排行榜。
 */
class StatisticsHeaderView : LinearLayout {

    private lateinit var bind: ViewStatisticsHeaderBinding
    /**
     * Holds one listener, and a new setMonthLister call replaces it.
     */
    private var monthLister: ((Date) -> Unit)? = null

    //选中的月份
    val selectDate: Calendar = Calendar.getInstance()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_statistics_header, this)
        bind = ViewStatisticsHeaderBinding.bind(this)
        // Until a month is picked, the label shows the current month.
        bind.tvMonth.text = BusinessHelper.formatMonth(context, selectDate)
        bind.tvMonth.setOnClickListener { chooseMonth() }
        // The ranking page opens for whatever month selectDate holds at tap time.
        bind.tvRanking.setOnClickListener { RankingActivity.start(context, selectDate.time) }
    }

    fun setMonthLister(l: (Date) -> Unit) {
        monthLister = l
    }

    private fun chooseMonth() {
        // The picker shows only the year and month columns and starts at selectDate. selectDate is
        // updated before the listener runs, so reading it in the callback gives the new month.
        CustomTimePickerBuilder(context, OnTimeSelectListener { date, _ ->
            selectDate.time = date
            bind.tvMonth.text = BusinessHelper.formatMonth(context, selectDate)
            monthLister?.invoke(date)
        }).setType(booleanArrayOf(true, true, false, false, false, false))
            .setDate(selectDate)
            .build().show()
    }

    fun setData(bean: StatisticBean) {
        bind.tvFinishNum.text = bean.finish.toString()
        bind.tvGoodNum.text = bean.praise.toString()
        bind.tvTimeNum.text = bean.on_time.toString()
        bind.tvUnLikeNum.text = bean.negative.toString()
        bind.tvUnnormalNum.text = bean.abnormal.toString()
        // Missing rank objects pass null, which shows as --. Rank 7 fills statistics_rank_no with
        // 7.
        bind.tvCompleteRank.text = formatRank(bean.rank?.rank)
        bind.tvGoodRank.text = formatRank(bean.praise_rank?.rank)
    }

    //没有排名显示 --
    private fun formatRank(rank: Int?) =
        if (rank == null || rank <= 0) "--" else R.string.statistics_rank_no.toResString(rank)
}
