/*
 * Shows an order's progress timeline. The order number reaches the screen as the "id" intent extra
 * set by start. initData then asks the order-detail presenter for the progress list, and filters
 * and labels the entries before passing them to the layout's progress view. Order details
 * delivered through setOrderDetails are ignored here.
 */
package com.dorlalio.drivers.module.order.progress

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.order.OrderDetails
import com.dorlalio.drivers.bean.order.OrderProgress
import com.dorlalio.drivers.databinding.ActivityOrderProgressBinding
import com.dorlalio.drivers.module.order.detail.OrderDetailContract
import com.dorlalio.drivers.module.order.detail.OrderDetailPresenter
import com.dorlalio.drivers.module.order.helper.OrderHelper
import kotlin.jvm.JvmStatic

/**
 * 订单进度
 */

class OrderProgressActivity :
    DorlaLioActivity<OrderDetailContract.Presenter, ActivityOrderProgressBinding>(),
    OrderDetailContract.OrderDetailBaseView {
    /**
     * Empty body, so any order details the presenter delivers change nothing on this screen.
     */
    override fun setOrderDetails(details: OrderDetails) {
    }

    override fun createPresenter(): OrderDetailContract.Presenter {
        // Uses the order-detail presenter, which also serves getOrderProgress.
        return OrderDetailPresenter(this)
    }

    override fun createViewBinding(): ActivityOrderProgressBinding {
        return ActivityOrderProgressBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleValue(getString(R.string.title_order_progress))
        // If the "id" extra is missing or null, no request is made and the progress view stays
        // unfilled.
        intent?.getStringExtra("id")?.let {
            // Entries whose status parses to 2 are dropped first. OrderHelper.orderProgressStatus
            // then runs on each remaining entry, and only after that are entries with a null or
            // empty status removed. Example: statuses "1", "2" and null yield just the "1" entry,
            // provided the helper leaves its status non-empty.
            presenter.getOrderProgress(it) { list: ArrayList<OrderProgress> ->
                get().progressLiseView.setStatusData(list.filterNot { it.status?.toIntOrNull() == 2 }
                    .onEach { OrderHelper.orderProgressStatus(this, it) }
                    .filter { it.status?.isNotEmpty() ?: false }.toCollection(ArrayList()))
            }
        }
    }

    companion object {
        /**
         * 跳转
         */
        @JvmStatic
        fun start(context: Context, orderNo: String?) {
            // The "id" key must match the one initData reads. A null orderNo is stored as a null
            // extra, which leaves the screen without a request.
            Intent(context, OrderProgressActivity::class.java).apply {
                putExtra("id", orderNo)
            }.let {
                context.startActivity(it)
            }
        }
    }

}
