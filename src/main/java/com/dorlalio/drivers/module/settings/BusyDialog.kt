package com.dorlalio.drivers.module.settings

import android.content.Context
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.DialogBusyBinding
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

/**
 * 忙碌原因弹框
 * Type 1 is a meal, 2 a traffic accident and 3 others. The description handed on is the same
 * localized text that the work status screens compare against.
 */
class BusyDialog(context: Context) :
    DorlaLioBaseDialog2<DialogBusyBinding>(context, R.style.bottom_dialog) {

    private var listener: ((des: String, type: Int) -> Unit)? = null

    override fun isShowBottom() = true
    override fun initWidthMargin() = 0

    override fun initViewBinding(): DialogBusyBinding {
        return DialogBusyBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.tvMeal.setOnClickListener { select(R.string.having_meal, 1) }
        viewBinding.tvAccident.setOnClickListener { select(R.string.traffic_accident, 2) }
        viewBinding.tvOthers.setOnClickListener { select(R.string.others, 3) }
    }

    /**
     * The listener runs before dismiss, so a dismiss listener already sees the new choice.
     */
    private fun select(desRes: Int, type: Int) {
        listener?.invoke(toResString(desRes), type)
        dismiss()
    }

    fun setOnSelectedListener(l: (des: String, type: Int) -> Unit) {
        listener = l
    }
}
