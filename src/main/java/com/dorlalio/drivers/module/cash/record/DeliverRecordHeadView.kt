/*
 * Inflates the record header into itself, shows a date range and lets the user change either end
 * with a day-only picker. An accepted pick updates beginDate or endDate, redraws both labels and
 * then passes the whole range to the listener set with setDateLister. The starting range is never
 * reported, so the host reads beginDate and endDate for its first request. setType swaps the cash
 * and balance blocks, and setData fills the totals for either kind.
 */
package com.dorlalio.drivers.module.cash.record

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.cash.CashRecordBean
import com.dorlalio.drivers.databinding.ViewCashRecordHeadBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.formatTime
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * 上交记录头部：开始、结束日期筛选，现金上交显示订单合计、损失和现金合计，余额上交显示余额合计。
 */
class DeliverRecordHeadView : LinearLayout {

    private lateinit var bind: ViewCashRecordHeadBinding
    /**
     * Receives the full range after each accepted pick; it stays null until setDateLister is
     * called.
     */
    private var dateLister: ((Date?, Date?) -> Unit)? = null

    //默认本月1号到今天
    var beginDate: Date = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time
        private set
    var endDate: Date = Date()
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        // The layout is attached to this view itself, so ViewCashRecordHeadBinding.bind(this)
        // below finds its children here.
        View.inflate(context, R.layout.view_cash_record_head, this)
        bind = ViewCashRecordHeadBinding.bind(this)
        bind.tvBeginDate.setOnClickListener { chooseDate(true) }
        bind.tvEndDate.setOnClickListener { chooseDate(false) }
        showDates()
    }

    /**
     * balance 为 true 时是余额上交记录
     */
    fun setType(balance: Boolean) {
        bind.llBalanceTop.visible(balance)
        bind.llBalanceInfo.visible(balance)
        bind.llCashTop.visible(!balance)
        bind.llCashInfo.visible(!balance)
    }

    fun setDateLister(l: (Date?, Date?) -> Unit) {
        dateLister = l
    }

    private fun showDates() {
        bind.tvBeginDate.text = formatTime(beginDate.time, DorlaLioDateUtils.defaultDateFormatDay)
        bind.tvEndDate.text = formatTime(endDate.time, DorlaLioDateUtils.defaultDateFormatDay)
    }

    private fun chooseDate(begin: Boolean) {
        // The picker opens on the date being changed. A begin after endDate, or an end before
        // beginDate, is refused with a toast and leaves both dates unchanged. An equal date passes
        // because after and before are strict.
        CustomTimePickerBuilder(context, OnTimeSelectListener { date, _ ->
            // 开始日期不能晚于结束日期
            if ((begin && date.after(endDate)) || (!begin && date.before(beginDate))) {
                showToast(R.string.tips_begin_date_invalidate.toResString())
                return@OnTimeSelectListener
            }
            if (begin) beginDate = date else endDate = date
            showDates()
            dateLister?.invoke(beginDate, endDate)
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(Calendar.getInstance().apply { time = if (begin) beginDate else endDate })
            .build().show()
    }

    fun setData(bean: CashRecordBean?) {
        val pay = bean?.total_pay_price ?: 0.0
        val lost = bean?.total_shoulder_cost ?: 0.0
        bind.tvOrderTotal.text = pay.toString()
        bind.tvLossTotal.text = lost.toString()
        // The cash total is the order total minus the losses, so 100.0 paid and 12.5 lost show
        // 87.5. A null bean shows 0.0 in every field.
        bind.tvCashTotal.text = (pay - lost).toString()
        bind.tvTotalBalanceAmount.text = (bean?.total_balance_amount ?: 0.0).toString()
    }
}
