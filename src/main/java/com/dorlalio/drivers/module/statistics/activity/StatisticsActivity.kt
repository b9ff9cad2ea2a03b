/*
 * Shows monthly order statistics: totals and ranks in the header, then one row per day. The header
 * view owns the selected month. requestData reads that month, asks RecordsPresenter for its
 * statistics, and fills the header and the daily list. Picking another month reloads with the
 * loading indicator, and pull to refresh reloads without it.
 */
package com.dorlalio.drivers.module.statistics.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.statistic.StatisticBean
import com.dorlalio.drivers.databinding.ActivityStatisticsBinding
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter

/**
 * 订单统计：当月合计和排名，下面是每天的明细。
 */
class StatisticsActivity : DorlaLioActivity<RecordsContract.Presenter, ActivityStatisticsBinding>(),
    RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StatisticsActivity::class.java))
        }
    }

    private val listAdapter = object : BaseQuickAdapter<StatisticBean.Daily, BaseViewHolder>(R.layout.item_recycler_statistic) {
        override fun convert(holder: BaseViewHolder, item: StatisticBean.Daily) {
            // Each daily row shows its date and five counts as plain numbers.
            holder.setText(R.id.tvTime, item.date)
                .setText(R.id.tvComplete, item.complete.toString())
                .setText(R.id.tvOnTime, item.on_time.toString())
                .setText(R.id.tvPraise, item.praise.toString())
                .setText(R.id.tvNegative, item.negative.toString())
                .setText(R.id.tvAbnormal, item.abnormal.toString())
        }
    }

    override fun createViewBinding() = ActivityStatisticsBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_menu_statistics)
        viewBinding?.orderStatisticsRvList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        // The Date the listener receives is ignored. requestData reads selectDate instead, which
        // the header updates before calling back.
        viewBinding?.orderStatisticsMonthHeaderLayout?.setMonthLister { requestData(true) }
        viewBinding?.orderStatisticsRefreshLayout?.setOnRefreshListener { requestData(false) }
    }

    override fun initData() {
        requestData(true)
    }

    private fun requestData(showLoading: Boolean) {
        // Without a binding nothing is requested.
        val header = viewBinding?.orderStatisticsMonthHeaderLayout ?: return
        // The request uses the Date currently held in the header's selectDate.
        presenter.requestStatistics(header.selectDate.time, showLoading) { bean ->
            viewBinding?.orderStatisticsRefreshLayout?.finishRefresh()
            // A null bean stops only the refresh spinner. The previous month's header and rows
            // stay on screen.
            bean ?: return@requestStatistics
            header.setData(bean)
            listAdapter.setList(bean.daily)
        }
    }
}
