/*
 * Lets the user pick one charge amount from a three-column grid and submit it through the host
 * activity's RecordsPresenter. The options are requested once, when the view is created. The pick
 * is kept in chosen, which drives both the highlighted cell and the submit call. After a
 * successful charge the pick is cleared and the host is told, so the hand-in page can refresh.
 */
package com.dorlalio.drivers.module.balance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.balance.ChargeAmountBean
import com.dorlalio.drivers.bean.balance.ChargeAmountTitleBean
import com.dorlalio.drivers.databinding.FragmentBalanceChargeBinding
import com.dorlalio.drivers.module.balance.BalanceChargeActivity
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

/**
 * 充值：金额宫格（带红包的显示红包），选中后确认充值。
 */
class BalanceChargeFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so late callbacks skip the view instead of touching a destroyed
     * one.
     */
    private var bind: FragmentBalanceChargeBinding? = null

    //选中的金额
    private var chosen: ChargeAmountBean? = null

    private val amountAdapter = object : BaseQuickAdapter<ChargeAmountTitleBean, BaseViewHolder>(R.layout.item_charge_amount_list) {
        override fun convert(holder: BaseViewHolder, item: ChargeAmountTitleBean) {
            holder.setText(R.id.tvAmount, item.amount.toString())
                .setText(R.id.tvRedpacket, R.string.balance_red_packet.toResString(item.redPacket ?: 0))
            holder.getView<View>(R.id.tvRedpacket).visible((item.redPacket ?: 0) > 0)
            // Selection is matched by amount, not by position.
            holder.getView<View>(R.id.llContent).isSelected = chosen?.amount == item.amount
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity, which turns every
     * presenter call here into a no-op.
     */
    private val host get() = activity as? BalanceChargeActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBalanceChargeBinding.inflate(inflater, container, false)
        bind = binding
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = amountAdapter
        amountAdapter.setOnItemClickListener { _, _, position ->
            val item = amountAdapter.getItem(position)
            chosen = ChargeAmountBean(item.amount, true)
            // Example: picking 100 with a red packet of 20 fills balance_chosen with 100 and 20; a
            // missing red packet is shown as 0.
            binding.tvChoose.text = R.string.balance_chosen.toResString(item.amount, item.redPacket ?: 0)
            amountAdapter.notifyDataSetChanged()
        }
        binding.tvConfirm.setOnClickListener { confirm() }
        host?.presenter?.requestChargeOptions { amountAdapter.setList(it) }
        return binding.root
    }

    private fun confirm() {
        val amount = chosen?.amount
        if (amount == null) {
            showToast(R.string.label_choose_amount)
            return
        }
        host?.presenter?.charge(amount) {
            // Only an explicit true counts as success; false or null leaves the pick in place so
            // it can be submitted again.
            if (it == true) {
                showToast(R.string.balance_charge_success)
                chosen = null
                bind?.tvChoose?.text = null
                amountAdapter.notifyDataSetChanged()
                host?.onCharged()
            }
        }
    }

    override fun onDestroyView() {
        bind = null
        super.onDestroyView()
    }
}
