/*
 * Binds each ViolationBean to a ViolationHomeItemView and tells the view whether the item is in
 * the last position.
 */
package com.dorlalio.drivers.module.violation.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioBaseListAdapter
import com.dorlalio.drivers.bean.violation.ViolationBean
import com.dorlalio.drivers.module.violation.view.ViolationHomeItemView

/**
 * 违规记录列表：一天的违规一次全部返回，没有分页。
 */
class ViolationRecordAdapter : DorlaLioBaseListAdapter<ViolationBean>(R.layout.item_recycler_violation_record) {

    override fun convert(holder: BaseViewHolder, item: ViolationBean) {
        holder.getView<ViolationHomeItemView>(R.id.itemView).apply {
            setData(item)
            // This is true only at the last position, for example position 4 in a list of 5.
            setFirstData(holder.layoutPosition == data.size - 1)
        }
    }

    /**
     * Load-more is off for this list.
     */
    override fun enableLoadMore(): Boolean = false
}
