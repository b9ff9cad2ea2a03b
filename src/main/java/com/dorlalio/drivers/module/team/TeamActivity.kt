/*
 * Shows the rider's team. A header, inflated lazily once and added to the adapter in initLogic,
 * shows the team name, member count and leader's mobile, with the member rows below it.
 * requestData fetches the team. It shows the empty state when nothing comes back, and otherwise
 * fills the header and list. Pull to refresh reloads without the loading indicator.
 */
package com.dorlalio.drivers.module.team

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.team.TeamBean
import com.dorlalio.drivers.databinding.ActivityTeamBinding
import com.dorlalio.drivers.databinding.ViewTeamHeaderBinding
import com.dorlalio.drivers.module.records.RecordsContract
import com.dorlalio.drivers.module.records.RecordsPresenter
import com.dorlalio.drivers.module.team.view.TeamItemView

/**
 * 我的团队：队名、人数、队长电话（点击拨打），下面是成员列表。
 */
class TeamActivity : DorlaLioActivity<RecordsContract.Presenter, ActivityTeamBinding>(), RecordsContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TeamActivity::class.java))
        }
    }

    /**
     * Inflated on first use and reused on every refresh, so each load only overwrites its texts
     * and click listener.
     */
    private val headerBinding by lazy { ViewTeamHeaderBinding.inflate(layoutInflater) }

    private val listAdapter = object : BaseQuickAdapter<TeamBean.Member, BaseViewHolder>(R.layout.item_recycler_team) {
        override fun convert(holder: BaseViewHolder, item: TeamBean.Member) {
            holder.getView<TeamItemView>(R.id.teamItemView).setData(item)
        }
    }

    override fun createViewBinding() = ActivityTeamBinding.inflate(layoutInflater)

    override fun createPresenter() = RecordsPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_menu_team)
        // The header is added only here, once, before any data arrives.
        listAdapter.addHeaderView(headerBinding.root)
        viewBinding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        viewBinding?.smartRefresh?.setEnableLoadMore(false)
        viewBinding?.smartRefresh?.setOnRefreshListener { requestData(false) }
    }

    override fun initData() {
        requestData(true)
    }

    private fun requestData(showLoading: Boolean) {
        presenter.requestTeam(showLoading) { bean ->
            viewBinding?.smartRefresh?.finishRefresh()
            // A null bean shows the empty state and leaves any earlier header texts and members in
            // the adapter.
            if (bean == null) {
                viewBinding?.multipleStatusView?.showEmpty()
                return@requestTeam
            }
            viewBinding?.multipleStatusView?.showContent()
            headerBinding.tvTeamName.text = bean.team_name
            headerBinding.tvTeamNumber.text = bean.member_count.toString()
            headerBinding.tvTeamMobile.text = bean.leader_mobile
            // The listener is set again on each load, so dialing always uses the latest leader
            // number.
            headerBinding.ivMobile.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${bean.leader_mobile}")))
            }
            // Replaces the member rows, while the header view stays in place.
            listAdapter.setList(bean.members)
        }
    }
}
