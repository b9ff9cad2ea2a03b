/*
 * Hosts the violation record list: a RecyclerView backed by ViolationRecordAdapter, a
 * multiple-status view that switches between empty and content, and a record count label. The
 * adapter is built lazily on first access. It is then linked to the refresh layout of the hosting
 * ViolationRecordActivity, when the context is one, and its task listener sends refresh requests
 * back to that activity's onRefreshData. setData is the entry point for each loaded result.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioBaseListAdapter
import com.dorlalio.drivers.bean.violation.ViolationBean
import com.dorlalio.drivers.databinding.ViewViolationRecordBodyBinding
import com.dorlalio.drivers.module.violation.adapter.ViolationRecordAdapter
import com.dorlalio.drivers.module.violation.record.ViolationRecordActivity
import com.dorlalio.drivers.utils.toResString
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager

class ViolationRecordBodyView : LinearLayout {

    lateinit var bind: ViewViolationRecordBodyBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_violation_record_body, this)
        bind = ViewViolationRecordBodyBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_violation_record_body, this)
        bind = ViewViolationRecordBodyBinding.bind(rootView)
    }

    /**
     * Gives null when the context is not a ViolationRecordActivity.
     */
    private fun reFreshView(): SmartRefreshLayout? = (context as? ViolationRecordActivity)?.smartRefreshLayout


    //违章记录列表适配器
    val listAdapter: ViolationRecordAdapter by lazy {
        // Because of lazy, the refresh layout is looked up only once, when the adapter is first
        // used.
        ViolationRecordAdapter().apply {
            setRefreshLayout(reFreshView())
            setMultipleStatusView(bind.multipleStatusView)
            setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                // isRefresh and extra are ignored, so every task request leads to a full
                // onRefreshData call.
                override fun onTask(isRefresh: Boolean, extra: Any?) {
                    (this@ViolationRecordBodyView.context as? ViolationRecordActivity)?.onRefreshData()
                }
            })
        }
    }

    private fun initRecycler() {
        bind.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
    }


    fun setData(data: MutableList<ViolationBean>?) {
        // The layout manager and adapter are set again on every setData call.
        initRecycler()
        listAdapter.finishRefresh()
        if (data.isNullOrEmpty()) {
            bind.multipleStatusView.showEmpty()
        } else {
            bind.multipleStatusView.showContent()
            // The count is only written for a non-empty result, so an empty result leaves the
            // previous count text in place.
            bind.tvRecordNum.text = "${data.size}" + R.string.violation_times.toResString()
        }
        // The adapter receives the data even when it is null or empty.
        listAdapter.setResult(data)
    }

}
