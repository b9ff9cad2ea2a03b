/*
 * Shows a list of attendance records, one row per item, each with a formatted day string, a group
 * name and an elapsed on-duty time. The view inflates its layout and connects a RecyclerView to
 * the inner BodyAdapter. It also gives the adapter the status view and a task callback that asks
 * the hosting AttendanceActivity to reload. Callers push data through updateList, which first
 * attaches the activity's SmartRefreshLayout and then passes the list on. The hosting context must
 * be an AttendanceActivity for refresh and reload to reach anything.
 */
package com.dorlalio.drivers.module.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioBaseListAdapter
import com.dorlalio.drivers.bean.attendance.AttendanceInfoItem
import com.dorlalio.drivers.databinding.ViewAttendanceBodyBinding
import com.dorlalio.drivers.module.attendance.AttendanceActivity
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.widget.LinearItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AttendanceBodyView : LinearLayout {
    lateinit var bind: ViewAttendanceBodyBinding
    var listAdapter: BodyAdapter? = null

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_attendance_body, this)
        // During construction the view has no parent yet, so rootView resolves to this view, which
        // holds the inflated layout.
        bind = ViewAttendanceBodyBinding.bind(this.rootView)
        initRecycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_attendance_body, this)
        bind = ViewAttendanceBodyBinding.bind(this.rootView)
        initRecycle()
    }

    private fun initRecycle() {
        listAdapter = BodyAdapter().apply {
            setMultipleStatusView(bind.multipleStatusView)
            setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                // The isRefresh flag and extra are ignored: every task asks the activity to reload
                // with false. Nothing happens if the context is not an AttendanceActivity.
                override fun onTask(isRefresh: Boolean, extra: Any?) {
                    (this@AttendanceBodyView.context as? AttendanceActivity)?.onRefreshData(false)
                }

            })
        }
        bind.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(LinearItemDecoration(context))
        }
    }


    fun updateList(list: List<AttendanceInfoItem>?) {
        listAdapter?.setRefreshLayout(reFreshView())
        listAdapter?.setResult(list)
    }

    private fun reFreshView(): SmartRefreshLayout? {
        return (context as? AttendanceActivity)?.smartRefreshLayout
    }


    inner class BodyAdapter :
        DorlaLioBaseListAdapter<AttendanceInfoItem>(R.layout.item_recycler_attendance_body) {
        override fun convert(holder: BaseViewHolder, item: AttendanceInfoItem) {
            // A zero sign-out time means the shift is still open, so the current time in epoch
            // seconds stands in for it. Both times are in seconds, which is why the current time
            // is divided here and the difference is multiplied by 1000 below.
            val sign_out_time = if (item.sign_out_time == 0L) {
                System.currentTimeMillis() / 1000
            } else {
                item.sign_out_time
            }
            // For example, sign-in 1000 and sign-out 4600 give 3600 seconds, which are passed on
            // as 3,600,000 milliseconds.
            val time = (sign_out_time - item.sign_in_time) * 1000
            holder.setText(R.id.tvDate, formatDaily(item.daily))
                .setText(R.id.tvGroupName, item.rider_group_name?.currentText ?: "")
                .setText(
                    R.id.tvTime,
                    DorlaLioDateUtils.milliSecondToDateStr(context, time)
                )

        }

        /**
         * Inserts slashes after the fourth and sixth characters, so "abcdefgh" becomes
         * "abcd/ef/gh". The second insert uses index 7 because the first slash shifted the text by
         * one. Strings shorter than eight characters come back unchanged.
         */
        private fun formatDaily(daily: String?): String {
            if (daily == null) return ""
            if (daily.length < 8) return daily
            val sb = StringBuffer(daily)
            sb.insert(4, "/")
            sb.insert(7, "/")
            return sb.toString()
        }

        override fun enableLoadMore(): Boolean {
            return false
        }

    }
}
