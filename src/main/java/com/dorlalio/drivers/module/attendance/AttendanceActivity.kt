/*
 * Shows one month's attendance. initData loads the current month, a month change in the header
 * reloads with the loading indicator, and pull-to-refresh reloads without it. Every load goes
 * through onRefreshData, whose callback ends the refresh and fills the header and the body.
 */
package com.dorlalio.drivers.module.attendance

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityAttendanceBinding
import com.dorlalio.drivers.module.common.dialog.AttendanceNeedsDialog
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Date

/**
 * 骑手考勤：月份选择、当月在线时长统计和每天的签到签退。
 */
class AttendanceActivity : DorlaLioActivity<AttendanceContract.Presenter, ActivityAttendanceBinding>(),
    AttendanceContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts with a plain intent and no extras, so the screen always opens on the current
            // month.
            context.startActivity(Intent(context, AttendanceActivity::class.java))
        }
    }

    //选中的月份，默认当前月
    private var month = Date()

    /**
     * AttendanceBodyView 通过它结束下拉刷新
     */
    val smartRefreshLayout: SmartRefreshLayout?
        get() = viewBinding?.refreshLayout

    override fun createViewBinding() = ActivityAttendanceBinding.inflate(layoutInflater)

    override fun createPresenter() = AttendancePresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_menu_assessment)
        // 头部构造时设置月份还没有监听，所以首次加载在 initData 里
        viewBinding?.headerView?.setHeaderLister {
            month = it
            onRefreshData(true)
        }
        // Pull-to-refresh reloads without the loading indicator, and the refresh ends in the load
        // callback.
        viewBinding?.refreshLayout?.setOnRefreshListener { onRefreshData(false) }
    }

    override fun initData() {
        //首次进入弹出考勤须知
        if (!DorlaLioUtils.hasAttendanceNotice()) {
            AttendanceNeedsDialog(this).show()
        }
        onRefreshData(true)
    }

    fun onRefreshData(showLoading: Boolean) {
        // The callback also runs with null when the request fails: the header keeps its old data,
        // while the body is handed null as its list.
        presenter.requestAttendance(month, showLoading) { bean ->
            smartRefreshLayout?.finishRefresh()
            bean?.let { viewBinding?.headerView?.update(it) }
            viewBinding?.bodyView?.updateList(bean?.data)
        }
    }
}
