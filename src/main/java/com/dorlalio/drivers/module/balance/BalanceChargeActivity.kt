/*
 * Hosts two tabbed pages, charging and handing in charges, that have no presenter of their own.
 * Each fragment reaches this activity's RecordsPresenter through its activity reference, so the
 * pages only work inside this screen. onCharged links the two pages, letting a successful charge
 * reload the hand-in page.
 */
package com.dorlalio.drivers.module.balance

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityBalanceChargeBinding
import com.dorlalio.drivers.module.balance.fragment.BalanceChargeFragment
import com.dorlalio.drivers.module.balance.fragment.BalanceDeliverFragment
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter

/**
 * 余额充值：充值页选金额充值，上交页勾选充值款上交。两页共用本页的 presenter。
 */
class BalanceChargeActivity : DorlaLioActivity<RecordsContract.Presenter, ActivityBalanceChargeBinding>(),
    RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BalanceChargeActivity::class.java))
        }
    }

    /**
     * Created once, so getItem returns the same two instances each time it is asked.
     */
    private val pages by lazy { listOf(BalanceChargeFragment(), BalanceDeliverFragment()) }

    override fun createViewBinding() = ActivityBalanceChargeBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_menu_balance)
        val titles = intArrayOf(R.string.balance_tab_charge, R.string.balance_tab_deliver)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed. The titles
        // array must stay in the same order as pages.
        viewBinding?.viewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        viewBinding?.tabLayout?.setupWithViewPager(viewBinding?.viewPager)
    }

    /**
     * 充值成功后刷新上交页
     */
    fun onCharged() {
        // The page is looked up among the attached fragments, so nothing happens if the hand-in
        // page is not attached. The reload runs without a loading dialog.
        supportFragmentManager.fragments.filterIsInstance<BalanceDeliverFragment>().firstOrNull()?.requestData(false)
    }
}
