/*
 * Home screen that wires the toolbar, the drawer menu and a ViewPager2 of four order lists with
 * tabs. initData loads the rider and user through MainPresenter and the configuration through
 * UpdatePresenter. It also starts the location service and push. Unread counts come from
 * MessagePresenter and are split into chat (IM) and notice totals for the bottom bar and the
 * toolbar. They are fetched again when the screen resumes with the flag set, on SetEvent
 * "message", and on IM CommonEvents. The two extra presenters are created lazily and detached in
 * onDestroy.
 */
package com.dorlalio.drivers.module.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.event.CommonEvent
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.databinding.ActivityMainBinding
import com.dorlalio.drivers.databinding.LayoutMainTabBinding
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.im.manager.EGetSIMManager
import com.dorlalio.drivers.module.message.MessageContract
import com.dorlalio.drivers.module.message.MessagePresenter
import com.dorlalio.drivers.module.order.history.HistoryOrderActivity
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.module.order.list.fragment.OrderListDeliveredFragment
import com.dorlalio.drivers.module.order.list.fragment.OrderListGrabbingFragment
import com.dorlalio.drivers.module.order.list.fragment.OrderListWaitCompleteFragment
import com.dorlalio.drivers.module.order.list.fragment.OrderListWaitDeliveryFragment
import com.dorlalio.drivers.module.push.PushHelper
import com.dorlalio.drivers.module.update.UpdateContract
import com.dorlalio.drivers.module.update.UpdatePresenter
import com.dorlalio.library.base.utils.CommonUtils
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：侧边菜单、顶部栏（骑手状态）、四个订单标签（抢单、待取货、待送达、已送达）和底部栏（消息、路线）
 */
class MainActivity : DorlaLioActivity<MainContract.Presenter, ActivityMainBinding>(),
    MainContract.MainView, MessageContract.View, UpdateContract.UpdateView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // Starting an Activity from a context that is not an Activity, such as a service,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The same instances feed the pager and the tab titles, and their order is the tab order.
     */
    private val fragments: List<OrderListFragment> by lazy {
        listOf(
            OrderListGrabbingFragment.newInstance(),
            OrderListWaitDeliveryFragment.newInstance(),
            OrderListWaitCompleteFragment.newInstance(),
            OrderListDeliveredFragment.newInstance()
        )
    }

    private val messagePresenter by lazy { MessagePresenter(this) }
    private val updatePresenter by lazy { UpdatePresenter(this) }
    /**
     * A one-shot flag that onResume reads and clears.
     */
    private var needRequestMessageUnReadNum = false

    override fun createPresenter(): MainContract.Presenter = MainPresenter(this)

    override fun createViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initData() {
        get().toolbarView.mainPresenter = presenter as MainPresenter
        get().toolbarView.setNavigationListener { get().mainMenuLayout.openDrawer(GravityCompat.START) }
        get().toolbarView.bind.commonNavigationRight.setOnClickListener { HistoryOrderActivity.start(this) }
        get().mainMenuView.attach(get().mainMenuLayout)

        get().mainVpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            // Hands out the held instances instead of building new ones on each call.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(get().mainTabsLayout, get().mainVpContent) { tab, position ->
            val tabBinding = LayoutMainTabBinding.inflate(layoutInflater)
            // Each tab shows its title from the fragment at that position.
            tabBinding.mainTabValue.text = fragments[position].getPageTitle(this)
            tab.customView = tabBinding.root
        }.attach()
        get().mainVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position
            // here. After the activity is recreated, the restored fragment is not the lazily built
            // one, so the tag lookup comes first and the list entry is the fallback.
            override fun onPageSelected(position: Int) {
                (supportFragmentManager.findFragmentByTag("f$position") as? OrderListFragment ?: fragments[position]).select()
            }
        })

        // Each of these results reaches the view through setRiderInfo or setUserInfo as it
        // arrives.
        presenter.requestUserInfo()
        // the map configure, before any map opens
        updatePresenter.requestConfigure()
        requestMessageCount()
        // The service records positions as long as the user stays logged in.
        LocationService.start(this)
        PushHelper.initPushInfo()
    }

    override fun onResume() {
        super.onResume()
        if (needRequestMessageUnReadNum) {
            // Cleared before the request, so a second resume without a new trip to the chat list
            // does not fetch again.
            needRequestMessageUnReadNum = false
            requestMessageCount()
        }
        // connects the IM on start too (not connected yet), and again after a break
        EGetSIMManager.startConnectWhenBreak(this)
    }

    /**
     * Set before leaving for the chat list, so the unread count is fetched again on return.
     */
    fun setNeedRequestMessageUnReadNumOnResume(need: Boolean) {
        needRequestMessageUnReadNum = need
    }

    private fun requestMessageCount() {
        // The false arguments mean no EventBus post and no IM refresh. IM rows count toward chat
        // and all other rows toward notices, with null counted as 0. For example, IM 3,
        // IM-customer 2, system 1 and order 4 give chat 5 and notice 5.
        messagePresenter.requestOrderMessage(false, false) { list: MutableList<MessageCountBean> ->
            val chat = list.filter { it.isImMessage() || it.isImCustomerMessage() }.sumOf { it.unread ?: 0 }
            val notice = list.filterNot { it.isImMessage() || it.isImCustomerMessage() }.sumOf { it.unread ?: 0 }
            get().mainBottomView.setMessageCount(chat)
            get().toolbarView.setMessageCount(notice)
        }
    }

    override fun setRiderInfo(rider: RiderBean) {
        get().toolbarView.setRider(rider)
        get().mainMenuView.setData(rider)
    }

    override fun setUserInfo(data: Customer) {
        get().toolbarView.setCustomer(data)
        get().mainMenuView.setData(data)
    }

    override fun onCallBackResult(what: Int, obj: Any?, obj2: Any?) {
    }

    /**
     * "single": the work status changed; "location": an order action found no position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetEvent(event: SetEvent) {
        // Unknown types are ignored.
        when (event.type) {
            "single" -> if (event.value == null) {
                // If the menu has no rider loaded yet, the status change is dropped. The rider's
                // status is then updated in place for both views.
                val rider = get().mainMenuView.riderBean ?: return
                rider.status = event.status
                get().toolbarView.setStatus(rider)
                get().mainMenuView.setStatus(event.status)
            }
            "location" -> if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this) {
                // The dialog is shown only while this screen is on top, so it does not pop up
                // behind another screen.
                CommonConfirmDialog(this)
                    .setTitleTips(R.string.location_title)
                    .setMsg(R.string.location_msg)
                    .setRightButton(R.string.location_allow) {
                        // 999 is the request code passed to the settings screen.
                        CommonUtils.openLocationSettings(this, 999)
                    }.show()
                // Restarts location collection. If the service is still running, this has no extra
                // effect.
                LocationService.start(this)
            }
            // a new order was pushed
            "message" -> requestMessageCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent) {
        // Only IM events change the counts shown here.
        if (event.isIMMessage()) requestMessageCount()
    }

    override fun needEventBus() = true

    override fun onDestroy() {
        // These presenters are not the one from createPresenter, so this screen detaches them
        // itself before the base teardown.
        messagePresenter.detachView()
        updatePresenter.detachView()
        super.onDestroy()
    }
}
