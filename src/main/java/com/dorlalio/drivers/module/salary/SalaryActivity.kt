/*
 * Shows the latest payslip and lets the rider confirm it or raise a dissent while it awaits
 * checking. requestData asks RecordsPresenter for the payslip, stores it in salary and redraws the
 * screen through fillData. Confirm and dissent reload with the loading indicator only when their
 * callback reports true. Each group row builds its own nested ItemAdapter, and item rows can open
 * a dialog listing abnormal order numbers. Pull to refresh reloads without the loading indicator,
 * and load more is switched off.
 */
package com.dorlalio.drivers.module.salary

import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.salary.SalaryInfoBean
import com.dorlalio.drivers.bean.salary.SalaryItemBean
import com.dorlalio.drivers.databinding.ActivitySalaryBinding
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

/**
 * 工资单：最近一期的总额、各项分组和明细；待确认时可以确认或提出异议。
 */
class SalaryActivity : DorlaLioActivity<RecordsContract.Presenter, ActivitySalaryBinding>(), RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SalaryActivity::class.java))
        }
    }

    /**
     * The last payslip received. It is null before the first response or when the server has none.
     * Confirm and dissent both read its id.
     */
    private var salary: SalaryInfoBean? = null

    private val groupAdapter = object :
        BaseQuickAdapter<SalaryInfoBean.InfoBean, BaseViewHolder>(R.layout.item_recycler_salary_group) {
        override fun convert(holder: BaseViewHolder, item: SalaryInfoBean.InfoBean) {
            // Each bind creates a new LinearLayoutManager and a new ItemAdapter, so a recycled
            // group row shows only the current group's items.
            holder.setText(R.id.tvTitle, item.title?.currentText).setText(R.id.tvSalary, formatAmount(item.amount))
            holder.getView<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ItemAdapter().apply { setList(item.item) }
            }
        }
    }

    private inner class ItemAdapter : BaseQuickAdapter<SalaryItemBean, BaseViewHolder>(R.layout.item_recycler_salary_item) {
        override fun convert(holder: BaseViewHolder, item: SalaryItemBean) {
            holder.setText(R.id.tvTitle, item.title?.currentText).setText(R.id.tvSalary, formatAmount(item.amount))
            holder.getView<android.view.View>(R.id.ivDetails).apply {
                // The details icon is visible only when the item has abnormal order numbers. The
                // click listener is attached either way.
                visible(!item.unnormal_order.isNullOrEmpty())
                //异常订单号
                setOnClickListener {
                    AlertDialog.Builder(this@SalaryActivity)
                        .setTitle(R.string.salary_unnormal_order)
                        .setMessage(item.unnormal_order?.joinToString("\n"))
                        .setPositiveButton(R.string.label_confirm, null)
                        .show()
                }
            }
        }
    }

    /**
     * Formats with two decimals in the default locale, so 12.5 becomes 12.50.
     */
    private fun formatAmount(amount: Double) = String.format("%.2f", amount)

    override fun createViewBinding() = ActivitySalaryBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        // Without a binding the screen is left unwired: no title, no adapter, no listeners.
        val bind = viewBinding ?: return
        bind.tvTitle.setText(R.string.label_menu_payslip)
        bind.ivBack.setOnClickListener { back() }
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = groupAdapter
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnRefreshListener { requestData(false) }
        bind.tvConfirm.setOnClickListener {
            // Confirm is ignored until a payslip with an id has loaded.
            val id = salary?.id ?: return@setOnClickListener
            // it == true treats both false and null as failure. Only success reloads, and it does
            // so with the loading indicator.
            presenter.confirmSalary(id) { if (it == true) requestData(true) }
        }
        bind.tvDissent.setOnClickListener { showDissent() }
    }

    override fun initData() {
        requestData(true)
    }

    private fun requestData(showLoading: Boolean) {
        presenter.requestSalary(showLoading) { bean ->
            viewBinding?.refreshLayout?.finishRefresh()
            // A null bean replaces the stored payslip, so fillData draws the no-payslip state.
            salary = bean
            fillData()
        }
    }

    private fun fillData() {
        val bind = viewBinding ?: return
        val bean = salary
        bind.tvHeader.text = bean?.monthly
        bind.tvSalary.text = formatAmount(bean?.salary ?: 0.0)
        // The cases are checked in order: no payslip, then waiting for check with the countdown,
        // then checked, else not yet sent.
        bind.tvTips.text = when {
            bean == null -> R.string.salary_none.toResString()
            bean.isWaitCheck() -> R.string.salary_wait_check.toResString(formatCountdown(bean.countdown_seconds))
            bean.isChecked() -> R.string.salary_checked.toResString()
            else -> R.string.salary_wait_send.toResString()
        }
        // Confirm and dissent are shown only while the payslip awaits checking, and a null payslip
        // hides both.
        bind.tvConfirm.visible(bean?.isWaitCheck() == true)
        bind.tvDissent.visible(bean?.isWaitCheck() == true)
        // With no payslip, null is passed and the group list is cleared.
        groupAdapter.setList(bean?.getDataList())
    }

    //确认倒计时，如 2天5小时
    private fun formatCountdown(seconds: Long) =
        "${seconds / 86400}${R.string._day.toResString()}${seconds % 86400 / 3600}${R.string.hour.toResString()}"

    private fun showDissent() {
        // No dialog opens until a payslip has loaded.
        val id = salary?.id ?: return
        // The reason typed here is trimmed when the positive button sends it with the payslip id.
        val input = EditText(this).apply { setHint(R.string.salary_dissent_hint) }
        AlertDialog.Builder(this)
            .setTitle(R.string.label_dissent)
            .setView(input)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.label_confirm) { _, _ ->
                presenter.dissentSalary(id, input.text.toString().trim()) { if (it == true) requestData(true) }
            }
            .show()
    }
}
