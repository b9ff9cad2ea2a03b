/*
 * Item serves both for list rows and for own, with rank and num defaulting to 0.
 */
package com.dorlalio.drivers.bean.statistic

/**
 * 排行榜：list 按名次排序，own 为自己的名次（没有上榜为 null）。
 */
class RankingBean {
    var list: List<Item>? = null
    var own: Item? = null

    class Item {
        var rank: Int = 0
        var name: String? = null
        var avatar: String? = null
        var num: Int = 0
    }
}
