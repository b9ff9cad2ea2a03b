/*
 * A panel for the amount to collect that lets the user choose how many whole units to take, and
 * shows the remainder converted with the USD-to-KHR rate and rounded up to a multiple of 100.
 * `setData` writes the amount label, shows the bottom layout only when `region_code.isKh()`,
 * fetches the rate and wires the add and reduce buttons. `methodAmount` computes the converted
 * remainder and writes the current count into `tvNumber`. The buttons read that text back as their
 * state, so the count lives only in the view.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewOrderDetailsCollectionBinding
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.addCurrencySymbol
import com.dorlalio.drivers.utils.formatPriceValue
import com.dorlalio.drivers.utils.getCurrencyBetweenRate
import com.dorlalio.drivers.utils.visible
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.library.base.utils.isKh
import com.dorlalio.library.base.utils.isLa

class OrderDetailsCollectionView : LinearLayout {

    constructor(context: Context?) : super(context) {

        bind = ViewOrderDetailsCollectionBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#a6000000"))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewOrderDetailsCollectionBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#a6000000"))
    }


    /**
     * Assigned in both constructors before anything else uses it.
     */
    var bind: ViewOrderDetailsCollectionBinding


    fun setData(currency: String, amount: Double, rate: Double, region_code: Long) {

        LogUtils.d("货币" + currency + ",总" + amount + ",汇率" + rate + ",主汇率" + DorlaLioUtils.getCurrency())
        //老挝币单独判断
        if (region_code.isLa()) {
            bind.tvShowAmount.text =
                    String.format(
                        context.getString(R.string.collection_amount_s),
                        amount.formatPriceValue(true)
                    )

        } else {
            bind.tvShowAmount.text =
                    String.format(
                        context.getString(R.string.collection_amount_s),
                        amount.addCurrencySymbol("USD")
                    )
        }
        bind.bottomLayout.visible(region_code.isKh())
        // This fetched USD-to-KHR rate, not the rate parameter, drives both the rate label and
        // every conversion.
        val amountRate = getCurrencyBetweenRate("USD", "KHR")


        bind.tvRate.text =
            String.format(context.getString(R.string.collection_rate_s), amountRate)


        //计算最大
        val list = amount.toString().split(".")
        if (list != null) {
            LogUtils.d(list[0], list[1])
            val maxNumber = list[0].toIntOrNull() ?: 0
            methodAmount(amount, maxNumber, amountRate)

            //-----设置增减的操作

            bind.tvAdd.isEnabled = false

            bind.tvAdd.setOnClickListener {

                // The current count is read back from tvNumber, which methodAmount keeps up to
                // date.
                var number = bind.tvNumber.text.toString().toIntOrNull()
                if (number != null) {

                    if (number < amount) {
                        number += 1
                    }
                    // Add stays enabled only while the count is below the integer part, so clicks
                    // cannot push it past that limit.
                    bind.tvAdd.isEnabled = number < (list[0].toIntOrNull() ?: 0)
                    bind.tvReduce.isEnabled = true
                    methodAmount(amount, number, amountRate)
                }
            }
            bind.tvReduce.setOnClickListener {

                var number = bind.tvNumber.text.toString().toIntOrNull()
                if (number != null) {
                    if (number > 0) {
                        number -= 1
                    }
                    // Reduce turns off once the count reaches 0, and any change re-enables the
                    // opposite button.
                    bind.tvReduce.isEnabled = number > 0
                    bind.tvAdd.isEnabled = true

                    methodAmount(amount, number, amountRate)

                }


            }

        }


    }

    /**
     * The remainder sub(amount, number) is multiplied by amountRate and rounded to 2 places; 0
     * shows "0", anything up to 100 shows "100", and higher values round up to the next hundred.
     */
    private fun methodAmount(amount: Double, number: Int, amountRate: Double) {
        val sub = OperationUtils.sub(amount, number.toDouble())
        var result: String
        val multiply = OperationUtils.multiply(sub, amountRate)
        val res = OperationUtils.formatDigits(multiply, 2)

        //需要进行进制处理
        result = if (res == 0.0) {
            "0"
        } else if (res <= 100) {
            "100"
        } else {
            // Example: amount 12.5, number 12, rate 4100 gives res 2050; 2050/100 = 20.5 truncates
            // to 20, and 2050 > 2000 yields "2100", while an exact 2000 stays "2000".
            val intValue = OperationUtils.divide(res, 100.0, 2).toInt()
            if (res > intValue * 100) {
                ((intValue + 1) * 100).toString()
            } else {
                "${intValue * 100}"
            }
        }

        bind.tvChangeAmount.text = result


        // Writing the count back here is what keeps the add and reduce handlers in sync.
        bind.tvNumber.text = "$number"
    }

}
