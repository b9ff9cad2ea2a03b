/*
 * Shows a list of strings in a dialog and reports the tapped row's index and text to one
 * registered callback. Items reach the adapter at construction, and the recycler is attached to
 * the adapter in initLogic. setTitle makes the title and its divider line visible and returns the
 * dialog for chaining.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.DialogCenterSelectBinding
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.LinearItemDecoration
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

class CentreSelectDialog(context: Context, items: Array<String>) :
    DorlaLioBaseDialog2<DialogCenterSelectBinding>(context, R.style.commonDialogStyle) {

    /**
     * Only one callback is kept. A later setOnItemListener replaces the earlier one, and taps made
     * before any registration are dropped.
     */
    private var listener: ((index: Int, itemName: String) -> Unit)? = null

    override fun initViewBinding(): DialogCenterSelectBinding {
        return DialogCenterSelectBinding.inflate(layoutInflater)
    }

    private val adapter by lazy { DialogAdapter() }

    /**
     * Runs during construction, so the lazy adapter is created and filled before initLogic
     * attaches it to the recycler.
     */
    init {
        adapter.setList(items.toMutableList())
    }

    override fun initLogic() {
        super.initLogic()
        initRecycler()
    }

    /** 设置标题 */
    fun setTitle(title: String): CentreSelectDialog {
        viewBinding?.tvDialogTitle!!.text = title
        viewBinding?.tvDialogTitle!!.visible(true)
        viewBinding?.titleLine!!.visible(true)
        return this
    }

    private fun initRecycler() {
        val recycler = viewBinding.dialogRecycler
        recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CentreSelectDialog.adapter
            addItemDecoration(LinearItemDecoration(context, 16))
            this@CentreSelectDialog.adapter.setOnItemClickListener { adapter, _, position ->
                val datas = adapter.data as? ArrayList<String>
                datas?.let {
                    listener?.invoke(position, it[position])
                }
            }
        }
    }

    fun setOnItemListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    inner class DialogAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_item_single_text) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // Each row's text is written into the view with id tvDialogTitle in the item layout.
            holder.setText(R.id.tvDialogTitle, item)
        }
    }
}
