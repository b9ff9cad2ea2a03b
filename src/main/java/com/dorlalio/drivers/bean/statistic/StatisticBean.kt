/*
 * Monthly totals sit beside the per-day rows. The month's count of finished orders is named
 * finish, while Daily names it complete. Both rank fields share StatisticRank.
 */
package com.dorlalio.drivers.bean.statistic

/**
 * 月度订单统计：当月合计、排名和每天的明细。
 */
class StatisticBean {
    var month: String? = null
    var finish: Int = 0 //完成
    var praise: Int = 0 //好评
    var on_time: Int = 0 //准时
    var negative: Int = 0 //差评
    var abnormal: Int = 0 //异常
    var rank: StatisticRank? = null //完成单量排名
    var praise_rank: StatisticRank? = null //好评排名
    var daily: List<Daily>? = null

    class Daily {
        var date: String? = null
        var complete: Int = 0
        var on_time: Int = 0
        var praise: Int = 0
        var negative: Int = 0
        var abnormal: Int = 0
    }
}
