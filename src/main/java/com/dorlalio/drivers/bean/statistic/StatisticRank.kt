package com.dorlalio.drivers.bean.statistic

/**
 * The rider's ranking in the statistics answer (an object, or an empty value when there is none).
 */
class StatisticRank {
    var rank: Int? = null
    var total: Int? = null
}
