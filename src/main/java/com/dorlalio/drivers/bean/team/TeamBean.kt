/*
 * Holds the team and its members. Member keeps role and status as plain numbers, and role defaults
 * to 2, so an unset role counts as an ordinary member and isLeader returns false.
 */
package com.dorlalio.drivers.bean.team

/**
 * 我的团队：队名、人数、队长电话和成员。
 */
class TeamBean {
    var team_name: String? = null
    var member_count: Int = 0
    var leader_mobile: String? = null
    var members: List<Member>? = null

    class Member {
        var avatar: String? = null
        var name: String? = null
        var rider_id: Int = 0
        var role: Int = 2 //1队长 2队员
        var status: Int = 0 //1在线 2忙碌 3离线
        var plate_number: String? = null
        var create_time: Long? = null
        var num: Int = 0 //今日单量
        var finish_num: Int = 0 //本月完成
        var abnormal_num: Int = 0 //本月异常

        fun isLeader() = role == 1
    }
}
