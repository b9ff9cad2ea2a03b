/*
 * Lists the messages of one notice type, the system type by default, with pull-to-refresh and
 * cursor paging. A tap marks the message open. If it is unread, the tap patches it as read and
 * then sets read_time locally. If the message has a link, the tap routes to it. The right title
 * button switches edit mode, which shows the selection icons and the bottom bar for select-all and
 * delete. All list results return through onCallBackResult, where obj2 tells a refresh from a page
 * append.
 */
package com.dorlalio.drivers.module.message

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.message.MessageBean
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.databinding.ActivityMessageListBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.message.view.CommonMessageItemView
import com.dorlalio.drivers.utils.visible
import java.util.HashMap

/**
 * 一类通知的消息列表：点开即已读并展开（有链接则打开），编辑模式下可多选删除
 */
class MessageListActivity : DorlaLioActivity<MessageContract.Presenter, ActivityMessageListBinding>(),
    MessageContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, MessageListActivity::class.java).putExtra("type", type))
        }
    }

    /**
     * An Intent without "type" falls back to the system type.
     */
    private val type by lazy { intent.getIntExtra("type", MessageCountBean.MESSAGE_TYPE_SYSTEM) }
    /**
     * Read in convert, so every change must be followed by a full adapter refresh.
     */
    private var editing = false

    private val listAdapter = object : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message_list) {
        override fun convert(holder: BaseViewHolder, item: MessageBean) {
            holder.getView<CommonMessageItemView>(R.id.messageItemView).setData(item)
            holder.getView<android.widget.ImageView>(R.id.ivSelect).apply {
                visible(editing)
                isSelected = item.isSelect
            }
        }
    }

    override fun createPresenter(): MessageContract.Presenter = MessagePresenter(this)

    override fun createViewBinding() = ActivityMessageListBinding.inflate(layoutInflater)

    override fun initData() {
        // Any type other than system gets the order title.
        setTitleValue(if (type == MessageCountBean.MESSAGE_TYPE_SYSTEM) R.string.message_type_system else R.string.message_type_order)
        getRightView().apply {
            setText(R.string.message_edit)
            visible(true)
            setOnClickListener { setEditing(!editing) }
        }
        get().bottomLayout.visible(false)
        get().recyclerView.layoutManager = LinearLayoutManager(this)
        get().recyclerView.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position -> onItemClick(listAdapter.data[position], position) }
        get().refreshLayout.setOnRefreshListener { presenter.requestMessageList(type, 0, 0, false) }
        get().refreshLayout.setOnLoadMoreListener {
            val last = listAdapter.data.lastOrNull()
            // Pages by the last row's id and create time. With an empty list this sends 0 and 0,
            // which the presenter treats as a refresh.
            presenter.requestMessageList(type, last?.id ?: 0, last?.create_time ?: 0, false)
        }
        get().allLayout.setOnClickListener {
            // If any row is unselected, all rows become selected; if every row is already
            // selected, all are cleared.
            val all = listAdapter.data.any { !it.isSelect }
            listAdapter.data.forEach { it.isSelect = all }
            get().ivAll.isSelected = all
            listAdapter.notifyDataSetChanged()
        }
        get().tvDelete.setOnClickListener { deleteSelected() }
        // The first load is the only one that asks for a loading indicator.
        presenter.requestMessageList(type, 0, 0, true)
    }

    private fun setEditing(value: Boolean) {
        editing = value
        get().bottomLayout.visible(value)
        listAdapter.notifyDataSetChanged()
    }

    private fun onItemClick(message: MessageBean, position: Int) {
        if (editing) {
            // In edit mode a tap only toggles selection; it does not open, mark read or route.
            message.isSelect = !message.isSelect
            listAdapter.notifyItemChanged(position)
            return
        }
        // The row expands at once, whether or not it is read.
        message.isOpen = true
        listAdapter.notifyItemChanged(position)
        if (!message.isRead()) {
            // Only unread messages are patched. A failed patch leaves the row unread, and the
            // presenter shows a toast.
            presenter.patchMessage(type, message.id ?: 0, message.create_time ?: 0, false) { success ->
                if (success) {
                    // read_time is in seconds, set locally so that isRead holds without reloading.
                    message.read_time = System.currentTimeMillis() / 1000
                    listAdapter.notifyItemChanged(position)
                }
            }
        }
        if (!message.link.isNullOrEmpty()) BusinessHelper.dealRouteData(this, message.link)
    }

    private fun deleteSelected() {
        // Rows without an id cannot be deleted and are left out.
        val ids = listAdapter.data.filter { it.isSelect }.mapNotNull { it.id }.toMutableList()
        // With nothing selected, no request is sent and edit mode stays on.
        if (ids.isEmpty()) return
        presenter.deleteMessage(type, HashMap<String, MutableList<Int>>().apply { put("ids", ids) }) {
            // Drops the deleted rows locally instead of reloading, then leaves edit mode.
            listAdapter.setList(listAdapter.data.filterNot { it.id in ids })
            setEditing(false)
            if (listAdapter.data.isEmpty()) get().multipleStatusView.showEmpty()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCallBackResult(what: Int, obj: Any?, obj2: Any?) {
        // Compared with true so that a null or non-Boolean obj2 counts as a page append.
        val isRefresh = obj2 == true
        // A failed request arrives with a null obj and is treated as an empty list.
        val list = obj as? MutableList<MessageBean> ?: ArrayList()
        if (isRefresh) {
            get().refreshLayout.finishRefresh()
            listAdapter.setList(list)
        } else {
            get().refreshLayout.finishLoadMore(0, what == MessagePresenter.WHAT_MESSAGE_LIST, list.isEmpty())
            listAdapter.addData(list)
        }
        // The empty or content state follows the whole list, not just the last page.
        if (listAdapter.data.isEmpty()) get().multipleStatusView.showEmpty() else get().multipleStatusView.showContent()
    }
}
