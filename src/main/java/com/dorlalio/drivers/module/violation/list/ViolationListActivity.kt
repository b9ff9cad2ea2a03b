/*
 * Shows the driver's appeals page by page, with a filter panel whose status and date range are
 * kept in fields and sent with every request. The adapter's task callback and the filter's confirm
 * button both go through requestList, which either resets the page number or advances it before
 * asking the presenter. Tapping an item opens the detail screen for a result. An OK result from
 * that screen reloads the list from the first page.
 */
package com.dorlalio.drivers.module.violation.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.app.DorlaLioBaseListAdapter
import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.databinding.ActivityViolationListBinding
import com.dorlalio.drivers.module.violation.ViolationCommonContract
import com.dorlalio.drivers.module.violation.ViolationCommonPresenter
import com.dorlalio.drivers.module.violation.detail.ViolationDetailActivity
import com.dorlalio.drivers.module.violation.helper.ViolationHelper
import com.dorlalio.drivers.module.violation.view.ApprovalItemView
import com.dorlalio.drivers.utils.visible
import java.util.Date

/**
 * 我的申诉：按审批状态和日期筛选的申诉列表，点一条打开违规详情。
 */
class ViolationListActivity :
    DorlaLioActivity<ViolationCommonContract.Presenter, ActivityViolationListBinding>(),
    ViolationCommonContract.View {

    companion object {
        /**
         * onActivityResult matches on this code, so only a result coming back from the detail
         * screen triggers a reload.
         */
        private const val REQUEST_DETAIL = 6553 + 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ViolationListActivity::class.java))
        }
    }

    //筛选条件
    private var status: Int? = null
    private var beginDate: Date? = null
    private var endDate: Date? = null
    /**
     * The page of the last request. requestList sets it before each call, and a refresh always
     * sets it back to 1.
     */
    private var page = 1

    private val listAdapter = object : DorlaLioBaseListAdapter<ApprovalBean>(R.layout.item_recycler_approval_list) {
        override fun convert(holder: BaseViewHolder, item: ApprovalBean) {
            holder.getView<ApprovalItemView>(R.id.approvalView).setData(item)
        }
    }

    override fun createViewBinding() = ActivityViolationListBinding.inflate(layoutInflater)

    override fun createPresenter() = ViolationCommonPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_appeal_list)
        // With no binding the title is still set, but no listeners or adapter are attached.
        val bind = viewBinding ?: return
        listAdapter.apply {
            setMultipleStatusView(bind.multipleStatusView)
            setRefreshLayout(bind.refreshLayout)
            setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                override fun onTask(isRefresh: Boolean, extra: Any?) {
                    // The adapter only says whether to refresh. requestList turns that into page 1
                    // or the next page.
                    requestList(isRefresh)
                }
            })
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Passes both the violation id and the appeal id, and asks for a result under
                // REQUEST_DETAIL.
                ViolationDetailActivity.start(this@ViolationListActivity, item.violation_id, item.id, REQUEST_DETAIL)
            }
        }
        bind.recycler.layoutManager = LinearLayoutManager(this)
        bind.recycler.adapter = listAdapter
        bind.layoutFilter.setOnClickListener { showFilter(!bind.viewFilter.isShown) }
        bind.viewMask.setOnClickListener { showFilter(false) }
        // The chosen filter is stored in the fields, so that later load-more pages keep using it.
        // The panel is then hidden and the list reloads from page 1.
        bind.viewFilter.setOnConfirmListener { index, begin, end ->
            status = ViolationHelper.filterStatus(index)
            beginDate = begin
            endDate = end
            showFilter(false)
            requestList(true)
        }
        // The panel and its mask start hidden until the filter bar is tapped.
        showFilter(false)
    }

    private fun showFilter(show: Boolean) {
        viewBinding?.viewFilter?.visible(show)
        viewBinding?.viewMask?.visible(show)
        // The tags are set up again each time the panel opens, and never while it is being hidden.
        if (show) viewBinding?.viewFilter?.initTags()
    }

    override fun initData() {
        requestList(true)
    }

    private fun requestList(isRefresh: Boolean) {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3. Any refresh asks
        // for page 1.
        page = if (isRefresh) 1 else page + 1
        presenter.requestAppealList(status, beginDate, endDate, page) {
            // The refresh indicator is stopped before the result reaches the adapter.
            listAdapter.finishRefresh()
            listAdapter.setResult(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or non-OK return from the detail screen leaves the list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) requestList(true)
    }

    /**
     * Left empty because results arrive through the callbacks passed to the presenter.
     */
    override fun requestDataResult(what: Int, obj: Any?, extra: Any?) {}
}
