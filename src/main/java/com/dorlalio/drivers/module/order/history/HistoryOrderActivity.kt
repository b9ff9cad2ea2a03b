/*
 * Hosts the three history order lists in a ViewPager2 with tabs and passes filter results from
 * FiltrateDialogActivity to every page. The fragment instances are created once, lazily, and the
 * adapter hands out those same objects; tab titles come from each fragment's getPageTitle. When
 * the filter dialog returns OK, the chosen dates are widened to whole days in epoch seconds. They
 * are then pushed, with the search text, to each list through setFilter, which reloads only pages
 * whose view exists.
 */
package com.dorlalio.drivers.module.order.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ActivityHistoryOrderBinding
import com.dorlalio.drivers.module.common.mvp.DefaultMvpActivity
import com.dorlalio.drivers.module.filtrate.FiltrateDialogActivity
import com.dorlalio.drivers.module.order.history.fragment.OrderListAbnormalFragment
import com.dorlalio.drivers.module.order.history.fragment.OrderListCancelFragment
import com.dorlalio.drivers.module.order.history.fragment.OrderListCompletedFragment
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.visible
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 历史订单：已完成、异常、已取消，右上角按日期和订单号筛选
 */
class HistoryOrderActivity : DefaultMvpActivity<ActivityHistoryOrderBinding>() {

    companion object {
        /**
         * Request code used to recognise the filter dialog's result in onActivityResult.
         */
        private const val REQUEST_FILTRATE = 101

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HistoryOrderActivity::class.java))
        }
    }

    /**
     * This list fixes the tab order: completed, abnormal, cancelled. Its indices are also used for
     * the "f" tag lookup when filters arrive.
     */
    private val fragments: List<OrderListFragment> by lazy {
        listOf(OrderListCompletedFragment.get(), OrderListAbnormalFragment.get(), OrderListCancelFragment.get())
    }

    override fun createViewBinding() = ActivityHistoryOrderBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.history_order)
        getRightView().apply {
            setText(R.string.filtrate_history_order)
            visible(true)
            setOnClickListener {
                FiltrateDialogActivity.start(this@HistoryOrderActivity, REQUEST_FILTRATE, FiltrateDialogActivity.TYPE_HISTORY_ORDER)
            }
        }
        get().viewPager2.adapter = object : FragmentStateAdapter(this) {
            // The page count and each page come from the same lazy list, so page positions match
            // the list indices.
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(get().tabsLayout, get().viewPager2) { tab, position ->
            tab.text = fragments[position].getPageTitle(this)
        }.attach()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled dialogs leave the current filters unchanged.
        if (requestCode != REQUEST_FILTRATE || resultCode != Activity.RESULT_OK) return
        // 日期成对返回：开始在前，结束在后；按整天取，开始当天 00:00:00 起，结束当天 23:59:59 止
        val dates = data?.getSerializableExtra(FiltrateDialogActivity.EXTRA_DATE) as? Array<*>
        // Formatting a date and parsing it back with this pattern drops the time of day, giving
        // the start of that day.
        val day = SimpleDateFormat(DorlaLioDateUtils.getDefaultSimpleDateFormat())
        val begin = (dates?.getOrNull(0) as? Date)?.let { day.parse(day.format(it))!!.time / 1000 }
        // The end is the start of the day plus 86400 seconds minus 1. For example, a day starting
        // at 1000000 gives 1086399. A missing date leaves that bound null.
        val end = (dates?.getOrNull(1) as? Date)?.let { day.parse(day.format(it))!!.time / 1000 + 24 * 3600 - 1 }
        val search = data?.getStringExtra(FiltrateDialogActivity.EXTRA_SEARCH)
        // After the activity is recreated, ViewPager2 may hold restored fragments tagged "f" plus
        // their position. The lookup prefers those, and falls back to the lazy instance when none
        // is attached.
        fragments.indices.forEach {
            (supportFragmentManager.findFragmentByTag("f$it") as? OrderListFragment ?: fragments[it]).setFilter(begin, end, search)
        }
    }
}
