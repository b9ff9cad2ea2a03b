/*
 * Base class for every order list screen. Subclasses supply the type and title, and this class
 * handles paging, filters and the dialogs that resend order operations. Requests go through
 * OrderListPresenter, which reports back through requestOrderListDataResult. The report says
 * whether the load was a refresh (an empty last id) or a next page, and the adapter is replaced or
 * extended to match. The fragment stays on the EventBus from onCreate to onDestroy.
 * OrderOperationEvent records the last operation and order the rider started, and OrderEvent
 * messages remove rows, reload, or open dialogs that resend that remembered operation with sure
 * set to 1. Views are reached through a nullable binding, so results that arrive without a view
 * are discarded.
 */
package com.dorlalio.drivers.module.order.list

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.bean.event.OrderOperationEvent
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.databinding.FragmentOrderListBinding
import com.dorlalio.drivers.module.common.dialog.OrderOperationDialog
import com.dorlalio.drivers.module.common.dialog.OrderTakeDialog
import com.dorlalio.drivers.module.main.interfaces.IMainFragment
import com.dorlalio.drivers.module.order.detail.OrderDetailActivity
import com.dorlalio.drivers.module.order.view.OrderItemBaseView
import com.dorlalio.drivers.module.order.view.OrderOperationView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单列表的基类：getType()决定请求哪个列表（1-4 首页四个标签，5-7 历史订单，99 IM选择订单），
 * 下拉刷新、上拉按最后一个订单号分页，并跟随OrderEvent刷新。
 */
abstract class OrderListFragment : Fragment(), OrderListContract.OrderListBaseView, IMainFragment {

    abstract fun getType(): Int

    abstract override fun getPageTitle(activity: Activity): String

    /**
     * 额外的请求参数，只有IM选择订单（type 99）使用
     */
    open fun getBaseParams(): Map<String, String> = HashMap()

    /**
     * Non-null only between onCreateView and onDestroyView. Every use checks it, so late results
     * and events cannot touch a destroyed view.
     */
    private var binding: FragmentOrderListBinding? = null
    /**
     * Created on first use with this fragment as its view, and detached in onDestroy.
     */
    val presenter: OrderListPresenter by lazy { OrderListPresenter(this) }

    // 历史订单的筛选条件
    private var dateStart: Long? = null
    private var dateEnd: Long? = null
    /**
     * The filters persist across refreshes and load-more pages until setFilter replaces them.
     * Non-history lists never set them, so those lists send them as null.
     */
    private var searchOrderNo: String? = null

    // 最近一次开始的操作（0 到店、1 取餐、2 完成）和订单，位置确认后据此重发
    private var operationType: Int? = null
    /**
     * Both values are written only by onOperationEvent. They stay null until the first event, and
     * the dialogs do nothing while the order is null.
     */
    private var operationOrder: Order? = null

    /**
     * The adapter's layout is fixed when it is first accessed, based on getType().
     */
    val listAdapter: OrderAdapter by lazy { OrderAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than with the view lets the list react to events while
        // its view is gone, though the results are then discarded.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FragmentOrderListBinding.inflate(inflater, container, false)
        binding = bind
        bind.orderListRecyclerView.layoutManager = LinearLayoutManager(context)
        bind.orderListRecyclerView.adapter = listAdapter
        // A row without an order number does not open anything.
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.data[position].order_no?.let { openDetail(it) }
        }
        bind.orderListSmartRefresh.setOnRefreshListener { refresh(false) }
        bind.orderListSmartRefresh.setOnLoadMoreListener {
            // The last order number is the paging cursor. On an empty list, it becomes "" and the
            // presenter treats the call as a refresh, which replaces the list.
            requestData(listAdapter.data.lastOrNull()?.order_no ?: "", false)
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first load after the view is created shows the loading indicator.
        // Pull-to-refresh and event reloads do not.
        refresh(true)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * requireContext throws when the fragment is not attached, so this must only be called while
     * attached.
     */
    override fun getActivityOrContext(): Context = activity ?: requireContext()

    override fun select() {
        // A reload happens only after the view exists. Before that, onViewCreated will load
        // anyway.
        if (binding != null) refresh(false)
    }

    fun refresh(showLoading: Boolean) {
        requestData("", showLoading)
    }

    /**
     * 历史订单的日期和订单号筛选，设置后重新加载
     */
    fun setFilter(dateStart: Long?, dateEnd: Long?, orderNo: String?) {
        this.dateStart = dateStart
        this.dateEnd = dateEnd
        this.searchOrderNo = orderNo
        // Without a view, the filter is still stored, and the first load in onViewCreated applies
        // it.
        if (binding != null) refresh(true)
    }

    private fun requestData(lastId: String, showLoading: Boolean) {
        val type = getType()
        // 5 已完成、6 异常、7 已取消，同属history列表，以status2区分
        val status2 = when (type) {
            5 -> 1
            6 -> 2
            7 -> 3
            else -> null
        }
        // The HashMap copy turns the read-only base map into the MutableMap the presenter takes,
        // leaving the subclass's map untouched.
        presenter.requestOrderListData(
            lastId, type, dateStart, dateEnd, searchOrderNo, status2,
            HashMap(getBaseParams()), showLoading
        )
    }

    override fun requestOrderListDataResult(success: Boolean, isRefresh: Boolean, dataList: List<Order>) {
        val bind = binding ?: return
        if (isRefresh) {
            bind.orderListSmartRefresh.finishRefresh(success)
            // A refresh replaces every row. A failed refresh receives an empty list, which clears
            // the rows.
            listAdapter.setList(dataList)
        } else {
            // A successful page with no orders marks that there is no more data. A failed page
            // leaves load-more enabled and appends nothing.
            bind.orderListSmartRefresh.finishLoadMore(0, success, success && dataList.isEmpty())
            listAdapter.addData(dataList)
        }
        // The empty state is decided from the whole adapter, not from the page that just arrived.
        if (listAdapter.data.isEmpty()) bind.multipleStatusView.showEmpty() else bind.multipleStatusView.showContent()
    }

    override fun resultCallBack(code: Int, msg: Any?, result: Any?) {
        // 外卖单取餐：可先拍餐品照片（在订单详情中），或直接继续
        if (code == OrderListPresenter.RESULT_ORDER_PICK_ED && isResumed) {
            val order = operationOrder ?: return
            OrderTakeDialog(requireContext())
                .setTitleTips(R.string.dialog_Details)
                .setSecondClickListener { openDetail(order.order_no ?: "") }
                .setRightBtnText(getString(R.string.dialog_violation_continue))
                .setRightClickListener { findOperationView(order)?.requestOrderTakeOut() }
                .show()
        }
    }

    private fun openDetail(orderNo: String, from: Int = 0) {
        OrderDetailActivity.start(requireContext(), getType(), orderNo, from)
    }

    /**
     * Only rows currently attached to the RecyclerView are searched. An order scrolled off screen
     * returns null, and the caller's action is then skipped.
     */
    private fun findOperationView(order: Order): OrderOperationView? {
        val recycler = binding?.orderListRecyclerView ?: return null
        for (i in 0 until recycler.childCount) {
            val item = recycler.getChildAt(i).findViewById<OrderItemBaseView>(R.id.orderItemLayout)
            val view = item?.getOrderOperationView()
            if (view?.order?.order_no == order.order_no) return view
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperationEvent(event: OrderOperationEvent) {
        operationType = event.type
        operationOrder = event.order
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderEvent) {
        when (event.type) {
            "remove" -> {
                // A missing order is ignored. List types 2 and 3 also reload from the server, even
                // when the order was not in the list.
                val index = listAdapter.data.indexOfFirst { it.order_no == event.orderNo }
                if (index >= 0) listAdapter.removeAt(index)
                if (getType() == 2 || getType() == 3) refresh(false)
            }
            "notify" -> refresh(false)
            // 派单推送的取餐：与卡片上的取餐按钮相同
            "take" -> listAdapter.data.find { it.order_no == event.orderNo }?.let { findOperationView(it)?.pickUpOrder() }
            // 列表中的快递单要先在详情里上传取件图片
            "details" -> if (isResumed && listAdapter.data.any { it.order_no == event.orderNo }) {
                openDetail(event.orderNo ?: "", OrderDetailActivity.from_uploadImage)
            }
            // 位置不符：继续则以sure=1重发，拍照在订单详情中进行
            "location" -> if (isResumed && ActivityUtils.getTopActivity() == activity) {
                val order = operationOrder ?: return
                OrderOperationDialog(requireContext())
                    .setTitleTips(R.string.dialog_tips)
                    .setMsg(getString(R.string.dialog_violation_msg))
                    .setSecondClickListener { openDetail(order.order_no ?: "") }
                    .setRightButton(getString(R.string.dialog_violation_continue)) {
                        val view = findOperationView(order)
                        // The recorded operation picks the call that is resent: 0 is arrive, 1 is
                        // take and 2 is complete. A null or other value does nothing.
                        when (operationType) {
                            0 -> view?.requestSigInOut(1)
                            1 -> view?.requestOrderTakeOut(1)
                            2 -> view?.requestOrderComplete(1)
                        }
                    }.show()
            }
        }
    }

    /**
     * The adapter is built lazily, so getType() is read when the list is first used, not while the
     * fragment is being constructed.
     */
    inner class OrderAdapter : BaseQuickAdapter<Order, BaseViewHolder>(
        if (getType() == 99) R.layout.item_recycler_order_info_for_im else R.layout.item_recycler_order_info
    ) {
        override fun convert(holder: BaseViewHolder, item: Order) {
            holder.getView<OrderItemBaseView>(R.id.orderItemLayout).apply {
                setOrderPresenter(presenter)
                showBtn(true)
                update(item, getType())
                // Each bind wires the shared presenter, and sets the pick-up callback to open the
                // details for that order.
                getOrderOperationView()?.setPickUp { orderNo -> openDetail(orderNo ?: "") }
            }
        }
    }
}
