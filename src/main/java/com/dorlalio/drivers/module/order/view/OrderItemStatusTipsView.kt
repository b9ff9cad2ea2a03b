/*
 * A countdown banner for an order's expected time. updateUI draws the current state at once and
 * starts a one-second RxJava interval. Each tick redraws on the main thread and then calls the
 * optional listener. Only one subscription is held: it is disposed before a new timer starts and
 * when the view is detached. The banner is shown when the order is late or has at most ten minutes
 * left.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ViewOrderStatusTipsBinding
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OrderItemStatusTipsView : ConstraintLayout {

    /**
     * This holds the single running timer, so it can be disposed.
     */
    private var disposable: Disposable? = null
    /**
     * This is invoked after every tick's redraw, if set.
     */
    private var listener: (() -> Unit)? = null
    private val viewOrderStatusTipsBinding: ViewOrderStatusTipsBinding

    constructor(context: Context) : super(context) {
        viewOrderStatusTipsBinding = ViewOrderStatusTipsBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewOrderStatusTipsBinding = ViewOrderStatusTipsBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewOrderStatusTipsBinding = ViewOrderStatusTipsBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    override fun onDetachedFromWindow() {
        // The interval is stopped so it no longer touches detached views or keeps calling the
        // listener.
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun updateUI(show: Boolean, expectedTime: Long = 0L, urge: Boolean = true) {
        updateTime(expectedTime)
        startTimer(expectedTime)
        viewOrderStatusTipsBinding.urgeLayout.visible(urge)
        // This check comes after updateTime, because updateTime sets the view to VISIBLE first.
        if (show.not()) {
            visibility = View.GONE
        }
    }

    private fun updateTime(expectTime: Long) {
        // A negative value means the expected time has passed.
        val remainingMs = expectTime - System.currentTimeMillis()
        visibility = View.VISIBLE
        // The overtime text shows minutes only once at least one full minute has passed. For
        // example, -150000 ms calls getMinute(150000), which gives "2".
        if (remainingMs < 0) {
            val tipStr = if (remainingMs <= -60000) String.format(toResString(R.string.order_time_overtime_s), getMinute(-remainingMs)) else toResString(R.string.order_time_overtime)
            viewOrderStatusTipsBinding.orderItemStatusTipsIcon.setImageResource(R.mipmap.icon_overtime)
            setBackgroundResource(R.drawable.order_status_tips_overtime)
            viewOrderStatusTipsBinding.orderItemStatusTipsTitle.text = tipStr
        } else if (remainingMs == 0L) {
            visibility = View.GONE
        } else if (remainingMs <= 300000) {
            setBackgroundResource(R.drawable.order_status_tips_coun_down_8)
            viewOrderStatusTipsBinding.orderItemStatusTipsIcon.setImageResource(R.mipmap.order_status_tips_count_down)
            viewOrderStatusTipsBinding.orderItemStatusTipsTitle.text = String.format(toResString(R.string.order_time_down_s), getMinute(remainingMs, 1))
            LogUtils.d(viewOrderStatusTipsBinding.orderItemStatusTipsTitle.text)
        } else if (remainingMs <= 600000) {
            setBackgroundResource(R.drawable.order_status_tips_coun_down_10)
            viewOrderStatusTipsBinding.orderItemStatusTipsIcon.setImageResource(R.mipmap.order_status_tips_count_down)
            viewOrderStatusTipsBinding.orderItemStatusTipsTitle.text = String.format(toResString(R.string.order_time_down_s), getMinute(remainingMs, 1))
        } else {
            visibility = View.GONE
        }
    }

    /**
     * This returns whole minutes, adding dis only when there is a remainder. So dis=1 rounds up,
     * 300000 ms gives "5", and dis=0 rounds down.
     */
    private fun getMinute(time: Long, dis: Int = 0): String {
        val oneMinute = 60 * 1000L  // 一分钟的毫秒值
        return (if (time % oneMinute > 0) time / oneMinute + dis else time / oneMinute).toString()
    }


    private fun startTimer(expectedTime: Long) {
        // The previous timer is disposed first so that repeated updateUI calls do not stack
        // intervals.
        disposable?.dispose()
        // The first tick comes after one second, then one every second. Ticks run on the io
        // scheduler and are observed on the main thread because they update views.
        disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateTime(expectedTime)
                listener?.invoke()
            }, {})
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun upItemStatusTipsListener(onInsertNumClick: () -> Unit) {
        listener = onInsertNumClick
    }
}
