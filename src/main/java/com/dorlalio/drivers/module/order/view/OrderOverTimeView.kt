/*
 * Shows whether a delivery met its expected time and, when it was late, which overtime
 * compensation stage applies. setOrderData copies the order's rider delivery time, currency,
 * compensation flag and rule list into fields, then calls setStatusProcess. That method compares
 * the expected time with the rider time and either lists every rule through setRuleList or picks
 * one stage with getOverIndex and writes it through setOverTimeTitle. Both text paths colour the
 * red packet amounts with spans. Rule overtime values are minutes and order times are seconds, so
 * all comparisons are made in milliseconds.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.bean.order.OverTimeRuleBean
import com.dorlalio.drivers.databinding.ViewOrderOverTimeBinding
import com.dorlalio.drivers.utils.formatRateSymbolValue
import com.dorlalio.drivers.utils.toResColor
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import kotlin.math.abs

/**
 * Filename:    OrderOverTimeView
 * Class info:订单超时时延view
 */
class OrderOverTimeView : LinearLayout {

    val bind: ViewOrderOverTimeBinding
    private var currency_code: String? = null
    var config: ArrayList<OverTimeRuleBean>? = null
    private var distributionFee: Double? = null//配送费

    /**
     * Milliseconds; starts at construction time and is replaced by setOrderData.
     */
    var riderTime: Long = 0//骑手送达时间

    constructor(context: Context) : super(context) {
        bind = ViewOrderOverTimeBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        riderTime = System.currentTimeMillis()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewOrderOverTimeBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        riderTime = System.currentTimeMillis()
    }

    /**
     * 设置奖励的文案
     */
    fun setRuleList(ruleData: List<OverTimeRuleBean>) {
        // Builds one sentence per rule, each followed by a comma, then appends the closing text.
        // Each formatted amount is also kept in target so getRichText can colour it. An empty list
        // leaves only the closing text.
        val content = StringBuffer()
        val target = ArrayList<String>()
        for (item in ruleData) {
            val itemStr = formatRateSymbolValue(item.redpacket_amount ?: 0.0, currency_code, false) + toResString(R.string.submit_over_time_rule_red_packet)
            target.add(itemStr)

            content.append(toResString(R.string.submit_over_time_rule, "${item.overtime}", itemStr))
            content.append(",")
        }
        content.append(toResString(R.string.submit_over_time_rule_end))

        bind.tvRule.text = getRichText(content.toString(), target, toResColor(R.color.black_typeface))
    }

    /**
     * 绑定数据
     */
    fun setOrderData(order: Order) {
        //startTime直接判断骑手更新送达时间
        riderTime = if (order.rider_deliveried_time == 0L) {
            System.currentTimeMillis()
        } else {
            // The order time is in seconds. Zero means the rider has not reported delivery, so the
            // current time is used and an undelivered order is judged as if it were delivered now.
            order.rider_deliveried_time * 1000
        }
        distributionFee = order.delivery_fee
        currency_code = order.currency_code
        if (order.is_compensate == 1) { // 1有补偿, 0无补偿
            visibility = View.VISIBLE
        } else { // 1有补偿, 0无补偿
            visibility = View.GONE
        }
        config = order.compensate?.config
        //设置状态和规则
        when (order.delivery_status) {
            // These delivery statuses show the online title with the rule list. Every other status
            // is treated as finished, which hides the list in the on-time case and uses the
            // finished wording when late.
            2,
            4,
            8,
            16 -> setStatusProcess(
                type_online,
                order.delivery_expected_time,
                riderTime
            )
            else -> setStatusProcess(type_default, order.delivery_expected_time, riderTime, true)
        }

        //存在异常状态, 超时的状态一直显示到最后
        if (order.unnormal_reason != null) {
            // Runs after the status call and overrides its texts. The rider time is kept, so a late
            // delivery stays in the overtime state while the on-time case hides the rule list.
            setStatusProcess(type_default, order.delivery_expected_time, riderTime, true)
        }
    }

    /**
     * Type codes for setStatusProcess: type_online selects the online title, and any other value
     * selects the finished title.
     */
    companion object {
        val type_default = 1
        val type_online = 2
    }

    /**
     * 设置超时状态流转
     */
    fun setStatusProcess(
        type: Int,
        expectTime: Long,
        riderDeliveriedtime: Long,
        isFinish: Boolean = false
    ) {
        bind.tvStatus.text = if (type == type_online) {
            toResString(R.string.submit_over_time_status_online)
        } else {
            toResString(R.string.submit_over_time_title)

        }
        // With no rule list, or an empty one, only the title changes and the layouts keep their
        // previous visibility.
        config?.let {
            if (it.size == 0) {
                return
            }
            // Expected time is in seconds and rider time in milliseconds; a negative t means the
            // rider was late by abs(t) milliseconds.
            var t = expectTime * 1000 - riderDeliveriedtime

            if (t >= 0) {//小于0,说明骑手上传的送达时间晚于预计送达时间
                visible(bind.statusLayout, true)
                if (isFinish) {
                    visible(bind.ruleLayout, false)
                } else {
                    visible(bind.ruleLayout, true)
                    config?.let { list -> setRuleList(list) }
                }
            } else {
                visible(bind.statusLayout, false)
                visible(bind.ruleLayout, true)
                visible(bind.ivfor, false)
                t = abs(t)
                // Lateness below the first rule's overtime is shown like an on-time delivery. For
                // example, 4 minutes late against a first rule of 5 minutes compares 240000 <
                // 300000 and stays in this branch.
                if (t < it[0].overtime!! * 60 * 1000) {//超时规则中第一个阶段的数值要求规则
                    visible(bind.statusLayout, true)
                    if (isFinish) {
                        visible(bind.ruleLayout, false)
                    } else {
                        visible(bind.ruleLayout, true)
                        config?.let { list -> setRuleList(list) }
                    }
                } else {//超时
                    // Whole minutes late, truncated: 630000 ms of lateness gives 10.
                    val value: Long = t / (60 * 1000)
                    val overIndex =
                        getOverIndex(t, it)
                    setOverTimeTitle(overIndex, value, isFinish)
                }
            }
        }
    }

    /**
     * 获取当前超时阶段
     */
    private fun getOverIndex(overValue: Long, overtimeList: List<OverTimeRuleBean>): Int {
        // Returns the stage whose millisecond range from its overtime to the next rule's overtime
        // contains the lateness. Scanning starts at the first stage, so a value on a boundary
        // belongs to the earlier stage. With rules of 5, 15 and 30 minutes, 20 minutes late
        // (1200000) lies between 900000 and 1800000 and returns 1, while 30 minutes or more
        // returns the last index.
        val lastIndex: Int = overtimeList.size - 1
        val maxValue = overtimeList.last().overtime!! * 60 * 1000

        if (overValue >= maxValue) {//超过最后阶段的要求
            return lastIndex
        }
        for ((index, item) in overtimeList.withIndex()) {
            item.overtime?.let {
                val minValue = it * 60 * 1000
                val maxValue = overtimeList[index + 1].overtime!! * 60 * 1000

                if (overValue >= minValue && overValue <= maxValue) {
                    return index
                }
            }
        }
        return lastIndex
    }

    /**
     * 超额的时间
     * @param type:当前阶段
     * @param showTime:超出预计多少时间
     */
    private fun setOverTimeTitle(type: Int, showTime: Long, isFinish: Boolean) {
        config?.let {
            if (it.isEmpty()) {
                return
            }
            // Lateness under one minute truncates to 0, so at least 1 minute is shown.
            val timeStr = if (showTime <= 0) {
                "1"
            } else {
                "$showTime"
            }
            val gainStr = formatRateSymbolValue(
                it[type].redpacket_amount ?: 0.0,
                currency_code,
                false
            ) + toResString(R.string.submit_over_time_rule_red_packet)
            val content: String = if (isFinish) {
                toResString(R.string.submit_over_time_rule_finish, timeStr, gainStr)
            } else {
                toResString(R.string.submit_over_time_rule_online, timeStr, gainStr)
            }

            val richStyle = SpannableStringBuilder(content)
            // Only the first occurrence of the amount in the sentence is coloured.
            val startIndex = content.indexOf(gainStr)
            richStyle.setSpan(
                ForegroundColorSpan(toResColor(R.color.black_typeface)),
                startIndex, startIndex + gainStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bind.tvRule.text = richStyle
        }
    }

    /**
     * 局部文字颜色样式
     */
    private fun getRichText(
        content: String,
        target: List<String>,
        color: Int
    ): SpannableStringBuilder {
        val richStyle = SpannableStringBuilder(content)
        for (item in target) {
            // Searching again from startIndex + 1 colours every occurrence, including overlapping
            // ones, so repeated amounts across rules are all marked.
            var startIndex = content.indexOf(item)
            while (startIndex != -1) {
                richStyle.setSpan(
                    ForegroundColorSpan(color),
                    startIndex, startIndex + item.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex = content.indexOf(item, startIndex + 1)
            }
        }
        return richStyle
    }
}
