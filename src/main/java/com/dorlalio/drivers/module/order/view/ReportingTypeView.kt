/*
 * Shows a list of reporting reasons in which at most one can be selected. setReasonList must be
 * called before anything appears, because it attaches the adapter and installs the click handler.
 * A tap updates the items' isSelect flags, redraws the rows and then calls notifyListener.
 * getReason reads the selection back from those flags.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioBaseListAdapter
import com.dorlalio.drivers.bean.order.ReportingReason
import com.dorlalio.drivers.databinding.ViewReportingTypeBinding

class ReportingTypeView : LinearLayout {
    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.view_reporting_type, this)
        bind = ViewReportingTypeBinding.bind(rootView)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_reporting_type, this)
        bind = ViewReportingTypeBinding.bind(rootView)
    }

    var notifyListener: (() -> Unit)? = null

    lateinit var bind: ViewReportingTypeBinding

    val reasonAdapter: ReasonAdapter by lazy {
        ReasonAdapter()
    }

    fun setReasonList(list: List<ReportingReason> ) {
        initRecycler()
        reasonAdapter.setList(list)
        // Tapping a row toggles it and clears every other row. If B is selected and C is tapped, B
        // turns off and C turns on; tapping C again leaves nothing selected.
        reasonAdapter.setOnItemClickListener { _, view, position ->

            var index=0
            for (data in reasonAdapter.data) {
                if(index==position){
                    data.isSelect=!data.isSelect
                }else{
                    data.isSelect=false
                }
                index++
            }
            reasonAdapter.notifyDataSetChanged()
            notifyListener?.invoke()
        }
    }

    fun getReason(): ReportingReason? {
       // Returns the first selected item, or null once the user has deselected everything.
       return reasonAdapter.data.find {
            it.isSelect
        }
    }

    private fun initRecycler() {
        val recycler = bind.recycler
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = reasonAdapter
    }

    fun setItemNotify(l: () -> Unit) {
        notifyListener=l
    }


    /**
     * Each row shows the reason's text and marks its image as selected to match isSelect.
     */
    class ReasonAdapter : DorlaLioBaseListAdapter<ReportingReason>(R.layout.item_recycler_reason_type) {
        override fun convert(holder: BaseViewHolder, item: ReportingReason) {
            holder.setText(R.id.tvReasonType, item.name?.currentText)
            holder.getView<ImageView>(R.id.ivSelect).isSelected = item.isSelect
        }
    }



}
