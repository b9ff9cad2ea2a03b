/*
 * Lists messages in a vertical RecyclerView through MessagePresenter. The list is requested on
 * every onResume, with the loading flag true only on the first resume. Results reach the adapter
 * through a CommonEvent message-list event on the EventBus, not through the empty callback. IM and
 * sync events trigger a re-fetch only while this activity is on top. The right toolbar icon asks
 * for confirmation, then marks all messages read and reloads.
 */
package com.dorlalio.drivers.module.message

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.event.CommonEvent
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.bean.message.MessageItemBean
import com.dorlalio.drivers.databinding.ActivityMessageCenterBinding
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.message.adapter.MessageCenterAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单动态通知
 */
class MessageCenterActivity : DorlaLioActivity<MessageContract.Presenter,ActivityMessageCenterBinding>(),
    MessageContract.View {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MessageCenterActivity::class.java
                )
            )
        }
    }

    /**
     * Created on first use with no data, and filled only by setList from message-list events.
     */
    private val itemAdapter: MessageCenterAdapter by lazy {
        MessageCenterAdapter(null)
    }

    /**
     * True until the first onResume, which alone requests the list with loading shown.
     */
    private var firstLoad = true



    override fun createViewBinding() = ActivityMessageCenterBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.title_message_center)
        viewBinding?.messageCenterRv?.run {
            layoutManager = LinearLayoutManager(this@MessageCenterActivity,RecyclerView.VERTICAL,false)
            adapter = itemAdapter
        }
        setRightIconAction(R.mipmap.message_all_read) { clearUnread() }

        BusinessHelper.initChat(this)
    }

    private fun clearUnread() {
        CommonConfirmDialog(this).setMsg(R.string.clear_message_tip)
            .setRightClickListener{readAll()}
            .show()
    }

    private fun readAll() {
        // Type -1 means mark all read, so message id and create time are 0. The reload runs
        // whenever the presenter invokes the callback, and its Boolean argument is not checked.
        presenter.patchMessage(-1,0,0){
            presenter.requestMessageList(false){}
        }
    }

    override fun onResume() {
        super.onResume()
        // Read, then cleared, so a return from another screen refreshes without the loading
        // indicator.
        val isFirst = firstLoad
        firstLoad = false
        presenter.requestMessageList(isFirst){}
    }

    override fun onCallBackResult(what: Int, obj: Any?, obj2: Any?) {

    }

    override fun initData() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageUnReadNumEvent(dataList: MutableList<MessageCountBean>) {

        dataList.forEach {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(commonEvent: CommonEvent) {
        // Checking the top activity skips refetches while another screen covers this one.
        if(commonEvent.isIMMessage() && ActivityUtils.getTopActivity() == this) {
            presenter.requestMessageList(false){}
        }
        if(commonEvent.isMessageList()) {
            val obj = commonEvent.obj
            // Unchecked cast, so a list payload is taken as MessageItemBean items; any other
            // payload becomes null before setList.
            val messageList = if(obj is MutableList<*>) {
                obj as MutableList<MessageItemBean>
            }else null
            itemAdapter.setList(messageList)
        }
        if(commonEvent.isSyncMessage() && ActivityUtils.getTopActivity() == this) {
            presenter.requestMessageList(false){}
        }
    }

    override fun createPresenter() = MessagePresenter(this)


    override fun needEventBus() = true
}
