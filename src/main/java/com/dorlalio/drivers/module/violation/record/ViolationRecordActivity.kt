/*
 * Shows one month of violation records: a header with the calendar and counts, and a body list of
 * violations. The selected month and day live in fields. Picking a month in the header clears the
 * day and reloads the month, while requestDayList loads a single day of the current month and
 * remembers it. Pull-to-refresh and coming back to the screen both reload whichever of the two is
 * showing.
 */
package com.dorlalio.drivers.module.violation.record

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityViolationRecordHomeBinding
import com.dorlalio.drivers.module.violation.ViolationCommonContract
import com.dorlalio.drivers.module.violation.ViolationCommonPresenter
import com.dorlalio.drivers.module.violation.list.ViolationListActivity
import com.dorlalio.drivers.module.violation.view.CustomCalenderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Date

/**
 * 违规记录：月份选择、标出违规日期的月历和当月违规次数，点某一天列出当天的违规。
 */
class ViolationRecordActivity :
    DorlaLioActivity<ViolationCommonContract.Presenter, ActivityViolationRecordHomeBinding>(),
    ViolationCommonContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ViolationRecordActivity::class.java))
        }
    }

    //选中的月份
    private var month = Date()

    //选中的日期，为空时列出整月
    private var day: Date? = null

    /**
     * Null until the binding exists. Every request callback uses it to stop the refresh animation.
     */
    val smartRefreshLayout: SmartRefreshLayout?
        get() = viewBinding?.refreshLayout

    override fun createViewBinding() = ActivityViolationRecordHomeBinding.inflate(layoutInflater)

    override fun createPresenter() = ViolationCommonPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_menu_violation)
        setRightView(R.string.label_appeal_list) { ViolationListActivity.start(this) }
        // A new month drops any chosen day, so the month's full list is loaded.
        viewBinding?.headerView?.setHeaderLister {
            month = it
            day = null
            requestMonth()
        }
        smartRefreshLayout?.setOnRefreshListener { onRefreshData() }
    }

    override fun initData() {
        // Draws the empty grid for the month at once, so the calendar is visible while the first
        // request is still pending.
        viewBinding?.headerView?.setCalenderData(CustomCalenderView.monthCells(month), month)
        requestMonth()
    }

    /**
     * 申诉、撤回后回到本页时刷新
     */
    override fun onRestart() {
        super.onRestart()
        onRefreshData()
    }

    private fun requestMonth() {
        // Requests the whole month with the loading indicator on. If the bean is null, the header
        // and list keep their old content, but the refresh still ends.
        presenter.requestViolationRecord(month, null, true) { bean ->
            smartRefreshLayout?.finishRefresh()
            bean ?: return@requestViolationRecord
            viewBinding?.headerView?.setData(bean)
            viewBinding?.violationRecordBodyView?.setData(bean.list?.toMutableList())
        }
    }

    fun onRefreshData() {
        val date = day
        // Reloads the chosen day without a loading indicator, or the whole month when no day is
        // chosen.
        if (date == null) requestMonth() else requestDayList(date, false)
    }

    fun requestDayList(date: Date, showLoading: Boolean) {
        // The day is stored before the request, so a later refresh or restart reloads this day. A
        // null bean here passes a null list to the body view.
        day = date
        presenter.requestViolationRecord(month, date, showLoading) { bean ->
            smartRefreshLayout?.finishRefresh()
            viewBinding?.violationRecordBodyView?.setData(bean?.list?.toMutableList())
        }
    }

    override fun requestDataResult(what: Int, obj: Any?, extra: Any?) {}
}
