/*
 * Screen for handing in collected cash. On start it loads the stations and the undelivered cash
 * orders. The user picks one station and ticks orders, and the ticked order numbers are submitted
 * for that station through RecordsPresenter. Header totals come from the server's order total and
 * loss total, and the cash due is derived from them. The footer sum is recomputed locally from the
 * ticked rows' collection values. turnover is called only when a station is chosen and at least
 * one ticked order has a number.
 */
package com.dorlalio.drivers.module.cash

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.cash.CashDeliverItemBean
import com.dorlalio.drivers.bean.common.NameBean
import com.dorlalio.drivers.databinding.ActivityCashCheckingBinding
import com.dorlalio.drivers.module.cash.record.CashRecordActivity
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.widget.CustomOptionsPickerBuilder
import com.dorlalio.library.base.utils.OperationUtils

/**
 * 现金上交：选站点，勾选订单后显示上交金额并上交；合计订单金额、损失和应交现金。
 */
class CashCheckingActivity : DorlaLioActivity<RecordsContract.Presenter, ActivityCashCheckingBinding>(),
    RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CashCheckingActivity::class.java))
        }
    }

    /**
     * Filled by the request in initData. It stays empty until that returns, and stays empty on an
     * empty or failed result.
     */
    private var stations: List<NameBean> = emptyList()
    /**
     * Kept across list reloads; only the picker changes it.
     */
    private var station: NameBean? = null

    private val cashAdapter = object : BaseQuickAdapter<CashDeliverItemBean, BaseViewHolder>(R.layout.item_recycler_cash_checking) {
        override fun convert(holder: BaseViewHolder, item: CashDeliverItemBean) {
            holder.setText(R.id.tvOrderNo, item.order_no)
                .setText(R.id.tvOrderAmount, item.total_pay_price.toString())
                .setText(R.id.tvLossAmount, item.allLost.toString())
                .setText(R.id.tvReplaceAmount, item.collection.toString())
            holder.getView<ImageView>(R.id.ivCheck).isSelected = item.selected == true
        }
    }

    override fun createViewBinding() = ActivityCashCheckingBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_menu_cash)
        setRightView(R.string.cash_records) { CashRecordActivity.start(this) }
        val bind = viewBinding ?: return
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = cashAdapter
        // Toggles the tick: null or false becomes true, and true becomes false. Only that row is
        // redrawn.
        cashAdapter.setOnItemClickListener { _, _, position ->
            val item = cashAdapter.getItem(position)
            item.selected = item.selected != true
            cashAdapter.notifyItemChanged(position)
            updateDeliverAmount()
        }
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnRefreshListener { requestCash(false) }
        bind.tvSelectStation.setOnClickListener { chooseStation() }
        bind.tvDeliver.setOnClickListener { deliver() }
    }

    override fun initData() {
        presenter.requestStations { stations = it?.station.orEmpty() }
        requestCash(true)
    }

    private fun chooseStation() {
        // The picker cannot open before the stations have loaded, or when there are none.
        if (stations.isEmpty()) return
        CustomOptionsPickerBuilder(this, getString(R.string.label_select_station), OnOptionsSelectListener { o1, _, _, _ ->
            station = stations.getOrNull(o1)
            viewBinding?.tvSelectStation?.text = station?.toString()
        }).build<NameBean>().apply {
            setPicker(stations)
            show()
        }
    }

    private fun requestCash(showLoading: Boolean) {
        presenter.requestCash(showLoading) { bean ->
            val bind = viewBinding ?: return@requestCash
            bind.refreshLayout.finishRefresh()
            val pay = bean?.total_pay_price ?: 0.0
            val lost = bean?.total_shoulder_cost ?: 0.0
            bind.tvOrderTotal.text = pay.toString()
            bind.tvLossTotal.text = lost.toString()
            // Cash due is OperationUtils.sub of the order total and the loss total, each taken as
            // 0.0 when missing.
            bind.tvCashTotal.text = OperationUtils.sub(pay, lost).toString()
            if (bean?.list.isNullOrEmpty()) bind.multipleStatusView.showEmpty() else bind.multipleStatusView.showContent()
            cashAdapter.setList(bean?.list)
            updateDeliverAmount()
        }
    }

    //勾选订单的应交现金合计
    private fun updateDeliverAmount() {
        viewBinding?.tvDeliverAmount?.text = cashAdapter.data.filter { it.selected == true }
            .fold(0.0) { sum, it -> OperationUtils.sum(sum, it.collection) }.toString()
    }

    private fun deliver() {
        val stationId = station?.id
        if (stationId == null) {
            showToast(R.string.label_select_station)
            return
        }
        // Ticked rows without an order number are left out of the submission.
        val orders = cashAdapter.data.filter { it.selected == true }.mapNotNull { it.order_no }
        if (orders.isEmpty()) {
            showToast(R.string.cash_choose_order)
            return
        }
        presenter.turnover(stationId, orders) {
            if (it == true) {
                showToast(R.string.cash_deliver_success)
                // A successful turnover reloads the list with the loading dialog; the chosen
                // station stays set for the next hand-in.
                requestCash(true)
            }
        }
    }
}
