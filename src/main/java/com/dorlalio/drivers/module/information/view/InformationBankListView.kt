/*
 * A vertical LinearLayout that shows a list of banks in a RecyclerView. Both constructors inflate
 * the binding into the view itself and set the same orientation and background. The RecyclerView
 * gets its layout manager, adapter and item decoration only when setBankList runs, and the adapter
 * then shows each BankList as its name plus a selection mark.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.information.BankList
import com.dorlalio.drivers.databinding.ViewInformationBankListBinding
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.LinearItemDecoration
import android.widget.LinearLayout

class InformationBankListView : LinearLayout {
    lateinit var bind: ViewInformationBankListBinding
    /**
     * Lazy and shared, so initRecycler attaches the same adapter instance that setBankList later
     * fills.
     */
    private val adapter by lazy { BankListAdapter() }

    constructor(context: Context) : super(context) {
        bind = ViewInformationBankListBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.common_activity_bg))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewInformationBankListBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.common_activity_bg))
    }

    private fun initRecycler() {
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply the bare name adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@InformationBankListView.adapter
            addItemDecoration(LinearItemDecoration(context, 16))
        }
    }

    /**
     * Must be called before anything shows, because until then the RecyclerView has no layout
     * manager or adapter. Each call runs initRecycler again and then replaces the adapter's data
     * with the given list.
     */
    fun setBankList(list: MutableList<BankList>) {
        initRecycler()
        adapter.setList(list)
    }

    inner class BankListAdapter : BaseQuickAdapter<BankList, BaseViewHolder>(R.layout.item_recycler_bank) {
        override fun convert(holder: BaseViewHolder, item: BankList) {
            holder.setText(R.id.tvBankName, item.bankName)

            // The selection icon is shown or hidden through the visible extension, driven only by
            // item.select. Nothing in this adapter changes that flag.
            holder.getView<View>(R.id.ivSelect).visible(item.select)
        }
    }
}
