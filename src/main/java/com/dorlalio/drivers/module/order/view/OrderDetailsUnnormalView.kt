/*
 * Displays a delivery-exception card as a vertical LinearLayout with a white background. Each
 * constructor inflates the generated binding into this view and applies that styling, so the
 * binding exists before any setData call. Callers then pass a status code and a reason, and
 * setData fills the two text views with the matching string templates.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewOrderUnnormalBinding

/**
 * 配送异常
 */
class OrderDetailsUnnormalView : LinearLayout {
    lateinit var bind: ViewOrderUnnormalBinding
    constructor(context: Context) : super(context) {
        bind = ViewOrderUnnormalBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_8_white)
    }

    /**
     * Used when the view is declared in an XML layout. It repeats the same inflation and styling
     * as the code-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewOrderUnnormalBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_8_white)
    }

    fun setData(status:Int,reason:String){
        // Status 1 and 8 share the waiting templates, and 2 uses the confirm templates. Any other
        // value, such as 5, gets the finish texts, where only the second line shows the reason.
        when(status){
            1,8 -> {
                bind.tvStatus.text = String.format(context.getString(R.string.unnormal_waiting_s),reason)
                bind.tvStatus1.text = String.format(context.getString(R.string.unnormal_waiting_1_s),reason)
            }
            2 -> {
                bind.tvStatus.text = String.format(context.getString(R.string.unnormal_comfirm_s),reason)
                bind.tvStatus1.text = String.format(context.getString(R.string.unnormal_comfirm_1_s),reason)
            }
            else -> {
                bind.tvStatus.text =context.getString(R.string.unnormal_finish)
                bind.tvStatus1.text = String.format(context.getString(R.string.unnormal_finish_1_s),reason)
            }
        }
    }
}
