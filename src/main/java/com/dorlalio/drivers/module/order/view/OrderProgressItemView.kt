/*
 * Draws one node of an order progress timeline: a status text, an optional time, and a sportView
 * marker whose top and bottom connector lines and colours are set by the methods below. Each
 * method that changes sportView properties calls invalidate so the marker is redrawn with the new
 * values. OrderProgressListView chooses setTop, setMiddle or setBottom from the node's position.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewOrderProgressItemBinding
import com.dorlalio.drivers.utils.visible

/**
 * Filename:    OrderProgressItemView
 * Class info:Item节点状态
 */
class OrderProgressItemView : ConstraintLayout {

    var bind: ViewOrderProgressItemBinding

    constructor(context: Context) : super(context) {
        bind = ViewOrderProgressItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewOrderProgressItemBinding.inflate(LayoutInflater.from(context), this)
    }

    //设置第一条状态
    fun setTop() {
        bind.sportView.haveTopLine = false
        bind.sportView.haveBottomLine = true
        bind.sportView.invalidate()
    }

    //设置最后一条状态
    fun setBottom() {
        bind.sportView.haveTopLine = true
        bind.sportView.haveBottomLine = false
        bind.sportView.invalidate()
    }


    //设置中间状态
    fun setMiddle() {
        bind.sportView.haveTopLine = true
        bind.sportView.haveBottomLine = true
        bind.sportView.invalidate()
    }

    //设置状态
    fun setStatus(status: String) {
        bind.tvStatus.text = status
    }

    //设置状态时间
    fun setStatusTime(time: String) {
        bind.tvTime.text = time
        // The time becomes visible only here; setAllBlack hides it again.
        visible(bind.tvTime, true)
    }
    //设置当前正在流转节点状态
    fun setCurrent() {
        // Changes only the bottom connector colour; the other colours stay as they were set
        // before.
        bind.sportView.bottomLienColor = Color.parseColor("#33000000")
        bind.sportView.invalidate()
    }

    //设置全部黑色状态
    fun setAllBlack() {
        bind.sportView.circleColor = Color.parseColor("#4F4F4F")
        bind.sportView.ringColor = Color.parseColor("#E1E2E6")
        bind.sportView.topLineColor = Color.parseColor("#33000000")
        bind.sportView.bottomLienColor = Color.parseColor("#33000000")
        bind.sportView.invalidate()
        bind.tvStatus.setTextColor( ContextCompat.getColor(context, R.color.black_typeface))
        // INVISIBLE rather than GONE, so the time view keeps its space in the layout.
        bind.tvTime.visibility = View.INVISIBLE
    }
}
