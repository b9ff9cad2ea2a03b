/*
 * Lists charges not yet handed in, lets the user tick any of them, and hands in the ticked ids
 * through the host activity's RecordsPresenter. The tick state lives on each ChargeBean's selected
 * flag, so both the running sum and the submitted ids are read from the adapter's data. Replacing
 * the list on reload replaces those flags too. requestData is public so the host can reload this
 * page after a charge.
 */
package com.dorlalio.drivers.module.balance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.balance.ChargeBean
import com.dorlalio.drivers.databinding.FragmentBalanceDeliverBinding
import com.dorlalio.drivers.module.balance.BalanceChargeActivity
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.OperationUtils

/**
 * 上交：未上交的充值款，勾选后显示上交金额并申请上交。
 */
class BalanceDeliverFragment : Fragment() {

    private var bind: FragmentBalanceDeliverBinding? = null

    private val chargeAdapter = object : BaseQuickAdapter<ChargeBean, BaseViewHolder>(R.layout.item_recycler_charge) {
        override fun convert(holder: BaseViewHolder, item: ChargeBean) {
            holder.setText(R.id.tvChargeId, item.charge_no)
                .setText(R.id.tvUser, item.user)
                .setText(R.id.tvAmount, item.amount.toString())
            holder.getView<ImageView>(R.id.ivCheck).isSelected = item.selected == true
        }
    }

    private val host get() = activity as? BalanceChargeActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBalanceDeliverBinding.inflate(inflater, container, false)
        bind = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = chargeAdapter
        chargeAdapter.setOnItemClickListener { _, _, position ->
            val item = chargeAdapter.getItem(position)
            // Toggles the tick: null or false becomes true, and true becomes false. Then only that
            // row is redrawn and the sum is recomputed.
            item.selected = item.selected != true
            chargeAdapter.notifyItemChanged(position)
            updateApplyAmount()
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { requestData(false) }
        binding.tvApply.setOnClickListener { apply() }
        requestData(true)
        return binding.root
    }

    fun requestData(showLoading: Boolean) {
        host?.presenter?.requestCharges(showLoading) { bean ->
            bind?.refreshLayout?.finishRefresh()
            // A missing total is shown as 0.0.
            bind?.tvTotalAmount?.text = (bean?.total_amount ?: 0.0).toString()
            if (bean?.list.isNullOrEmpty()) bind?.multipleStatusView?.showEmpty()
            else bind?.multipleStatusView?.showContent()
            chargeAdapter.setList(bean?.list)
            // Recomputed after setList so the sum matches the new rows.
            updateApplyAmount()
        }
    }

    //勾选的合计
    private fun updateApplyAmount() {
        // Folds the ticked amounts with OperationUtils.sum, starting from 0.0, so with nothing
        // ticked the label shows 0.0.
        bind?.tvApplyAmount?.text = chargeAdapter.data.filter { it.selected == true }
            .fold(0.0) { sum, it -> OperationUtils.sum(sum, it.amount) }.toString()
    }

    private fun apply() {
        // Collects the ticked rows' ids in list order. An empty selection stops here with a toast,
        // before any request is made.
        val ids = chargeAdapter.data.filter { it.selected == true }.map { it.id }
        if (ids.isEmpty()) {
            showToast(R.string.balance_choose_charge)
            return
        }
        host?.presenter?.deliverCharges(ids) {
            if (it == true) {
                showToast(R.string.balance_deliver_success)
                // On success the list is reloaded with the loading dialog, which replaces the rows
                // and recomputes the sum.
                requestData(true)
            }
        }
    }

    override fun onDestroyView() {
        bind = null
        super.onDestroyView()
    }
}
