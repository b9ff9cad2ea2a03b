/*
 * Shows the completed-order ranking for one month. start puts the month in the "data" extra as
 * epoch milliseconds, and initData reads it back into month, falling back to now. requestData
 * passes 1 and that month to RecordsPresenter. It uses the result to fill the header's top three,
 * the rider's own row and the full list. Pull to refresh repeats the same month without the
 * loading indicator.
 */
package com.dorlalio.drivers.module.statistics.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.statistic.RankingBean
import com.dorlalio.drivers.databinding.ActivityRankingBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter
import com.dorlalio.drivers.module.statistics.view.RankingItemView
import java.util.Calendar
import java.util.Date

/**
 * 完成单量排行榜：前三名、自己的名次和完整榜单。
 */
class RankingActivity : DorlaLioActivity<RecordsContract.Presenter, ActivityRankingBinding>(),
    RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, month: Date) {
            // The month travels as a Long. start and initData must use the same "data" key.
            context.startActivity(Intent(context, RankingActivity::class.java).putExtra("data", month.time))
        }
    }

    /**
     * Starts at the current time, but initData overwrites it before the first request.
     */
    private val month = Calendar.getInstance()

    private val listAdapter = object : BaseQuickAdapter<RankingBean.Item, BaseViewHolder>(R.layout.item_recycler_ranking) {
        override fun convert(holder: BaseViewHolder, item: RankingBean.Item) {
            holder.getView<RankingItemView>(R.id.rankingItem).setData(item)
        }
    }

    override fun createViewBinding() = ActivityRankingBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_ranking)
        viewBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        viewBinding?.smartRefresh?.setEnableLoadMore(false)
        viewBinding?.smartRefresh?.setOnRefreshListener { requestData(false) }
    }

    override fun initData() {
        // Without the extra, the current time is used, which means the current month.
        month.timeInMillis = intent.getLongExtra("data", System.currentTimeMillis())
        requestData(true)
    }

    private fun requestData(showLoading: Boolean) {
        // Refreshing reuses the month set in initData, because nothing else changes it.
        presenter.requestRanking(1, month.time, showLoading) { bean ->
            viewBinding?.smartRefresh?.finishRefresh()
            val list = bean?.list
            // A null bean or an empty list shows the empty state. The header, own rank and list
            // are still updated below, with null or empty data.
            if (list.isNullOrEmpty()) viewBinding?.multipleStatusView?.showEmpty()
            else viewBinding?.multipleStatusView?.showContent()
            viewBinding?.rankingHeaderView?.setData(BusinessHelper.formatMonth(this, month), list)
            // A missing response passes null as the rider's own rank.
            viewBinding?.ownRank?.setData(bean?.own)
            listAdapter.setList(list)
        }
    }
}
