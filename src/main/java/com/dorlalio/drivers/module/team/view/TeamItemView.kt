/*
 * Inflates one team member row into itself and fills it from a TeamBean.Member. Both constructors
 * run init, which inflates the layout and binds it. setData then writes the avatar, name, rider
 * id, role, plate, the three counts and a status icon with its label. setData reads bind, so it
 * only works after a constructor has run init.
 */
package com.dorlalio.drivers.module.team.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.team.TeamBean
import com.dorlalio.drivers.databinding.ViewTeamItemBinding
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

/**
 * 团队成员：头像、姓名、骑手ID、角色、在线状态、车牌，今日和本月单量。
 */
class TeamItemView : LinearLayout {

    private lateinit var bind: ViewTeamItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.view_team_item, this)
        // The layout is inflated with this view as its parent, so its root is child 0. Binding
        // that child reaches the row's views.
        bind = ViewTeamItemBinding.bind(getChildAt(0))
    }

    fun setData(member: TeamBean.Member) {
        bind.ivMember.load(member.avatar, R.mipmap.customer_header_default)
        bind.tvRiderName.text = member.name
        bind.tvRiderId.text = member.rider_id.toString()
        bind.tvRole.text = (if (member.isLeader()) R.string.team_leader else R.string.team_member).toResString()
        bind.tvPlateNumber.text = member.plate_number
        bind.tvNum.text = member.num.toString()
        bind.tvFinishNum.text = member.finish_num.toString()
        bind.tvAbnormalNum.text = member.abnormal_num.toString()
        // The create time is hidden in every team row.
        bind.tvCreateTime.visible(false)
        // Status 1 maps to online and 2 to busy. Any other value, including unknown codes, falls
        // back to offline. Each pair gives the icon and the label together, so they cannot
        // disagree.
        when (member.status) {
            1 -> R.mipmap.icon_online to R.string.online
            2 -> R.mipmap.icon_busy to R.string.busy
            else -> R.mipmap.icon_offline to R.string.offline
        }.let { (icon, text) ->
            bind.ivStatus.setImageResource(icon)
            bind.tvStatus.text = text.toResString()
        }
    }
}
