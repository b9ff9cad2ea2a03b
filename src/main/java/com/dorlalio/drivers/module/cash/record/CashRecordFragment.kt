/*
 * Shows one kind of hand-in record, chosen by the "type" argument, for the date range held in its
 * header view. Changing the dates or pulling to refresh queries again through the host
 * CashRecordActivity's presenter. The answer fills both the header summary and the list. Because
 * the presenter is found by casting the host, the fragment does nothing when attached to any other
 * activity.
 */
package com.dorlalio.drivers.module.cash.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.cash.CashDeliverItemBean
import com.dorlalio.drivers.databinding.FragmentCashRecordListBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.secondFormatTime

/**
 * 一种上交记录（cash 现金 / balance 余额）的列表，按日期范围查询。
 */
class CashRecordFragment : Fragment() {

    companion object {
        /**
         * The type travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(type: String) = CashRecordFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }

    private var bind: FragmentCashRecordListBinding? = null

    /**
     * Defaults to "cash" when the argument is missing.
     */
    private val type get() = arguments?.getString("type") ?: "cash"

    private val recordAdapter = object : BaseQuickAdapter<CashDeliverItemBean, BaseViewHolder>(R.layout.item_cash_record_list) {
        override fun convert(holder: BaseViewHolder, item: CashDeliverItemBean) {
            holder.setText(R.id.tvOrderNo, item.order_no)
                .setText(R.id.tvTotal, item.total_pay_price.toString())
                .setText(R.id.tvLost, item.allLost.toString())
                .setText(R.id.tvDeliver, item.collection.toString())
                .setText(R.id.tvTimeDate1, item.turn_over_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormatDay))
                .setText(R.id.tvTimeData, item.turn_over_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormatTime))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCashRecordListBinding.inflate(inflater, container, false)
        bind = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = recordAdapter
        binding.headView?.setType(type == "balance")
        // Both listener arguments are ignored; the request reads beginDate and endDate from the
        // header itself.
        binding.headView?.setDateLister { _, _ -> requestData(true) }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { requestData(false) }
        requestData(true)
        return binding.root
    }

    private fun requestData(showLoading: Boolean) {
        // The header is captured before the request, so the callback still updates it even if bind
        // is cleared in the meantime.
        val head = bind?.headView
        (activity as? CashRecordActivity)?.presenter?.requestCashRecords(type, head?.beginDate, head?.endDate, showLoading) { bean ->
            bind?.refreshLayout?.finishRefresh()
            head?.setData(bean)
            if (bean?.list.isNullOrEmpty()) bind?.multipleStatusView?.showEmpty() else bind?.multipleStatusView?.showContent()
            recordAdapter.setList(bean?.list)
        }
    }

    override fun onDestroyView() {
        bind = null
        super.onDestroyView()
    }
}
