/*
 * Lists the shift names and duty times for one day. The day comes from the launch intent as epoch
 * milliseconds and is requested through AttendancePresenter. The returned list is handed straight
 * to a one-row-per-shift adapter. There is no refresh or retry: the list is loaded once in
 * initData.
 */
package com.dorlalio.drivers.module.attendance.shift

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.attendance.ShiftTimeBean
import com.dorlalio.drivers.databinding.ActivityShiftTimeBinding
import com.dorlalio.drivers.module.attendance.AttendanceContract
import com.dorlalio.drivers.module.attendance.AttendancePresenter
import com.dorlalio.drivers.widget.LinearItemDecoration
import java.util.Date

/**
 * 班次时间：各班次的名称和上班时间。
 */
class ShiftActivity : DorlaLioActivity<AttendanceContract.Presenter, ActivityShiftTimeBinding>(),
    AttendanceContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, date: Date) {
            context.startActivity(Intent(context, ShiftActivity::class.java).putExtra("data", date.time))
        }
    }

    /**
     * Each row shows the shift name's currentText and the duty time string built by the bean's own
     * getDutyTime.
     */
    private val listAdapter = object : BaseQuickAdapter<ShiftTimeBean, BaseViewHolder>(R.layout.item_recycler_shift_time) {
        override fun convert(holder: BaseViewHolder, item: ShiftTimeBean) {
            holder.setText(R.id.tvName, item.name?.currentText).setText(R.id.tvDuty, item.getDutyTime())
        }
    }

    override fun createViewBinding() = ActivityShiftTimeBinding.inflate(layoutInflater)

    override fun createPresenter() = AttendancePresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_shift_time)
        viewBinding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(LinearItemDecoration(context))
        }
    }

    override fun initData() {
        // Falls back to the current time when no "data" extra is present. On failure the null
        // result is passed to setList as is.
        presenter.requestShiftList(Date(intent.getLongExtra("data", System.currentTimeMillis()))) {
            listAdapter.setList(it)
        }
    }
}
