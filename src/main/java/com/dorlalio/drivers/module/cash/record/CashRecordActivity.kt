/*
 * Hosts two tabbed record lists built from the same fragment class, one for cash hand-ins and one
 * for balance hand-ins. It owns the RecordsPresenter that both lists call through their activity
 * reference. The pager adapter reads the lazily created pages list, and the titles array must stay
 * in the same order as that list.
 */
package com.dorlalio.drivers.module.cash.record

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityCashRecordBinding
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter

/**
 * 上交记录：现金上交和余额上交两页，两页共用本页的 presenter。
 */
class CashRecordActivity : DorlaLioActivity<RecordsContract.Presenter, ActivityCashRecordBinding>(), RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CashRecordActivity::class.java))
        }
    }

    /**
     * CashRecordFragment checks these type strings. "balance" switches its header mode, and the
     * type is also passed unchanged to the records request.
     */
    private val pages by lazy { listOf(CashRecordFragment.newInstance("cash"), CashRecordFragment.newInstance("balance")) }

    override fun createViewBinding() = ActivityCashRecordBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.cash_records)
        val titles = intArrayOf(R.string.cash_record_cash, R.string.cash_record_balance)
        viewBinding?.viewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        viewBinding?.tabLayout?.setupWithViewPager(viewBinding?.viewPager)
    }
}
