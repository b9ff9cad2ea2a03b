/*
 * Applies the base adapter unchanged to StatisticRank, giving null when parsing throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.statistic.StatisticRank

class TypeAdapterStatisticRank : TypeAdapterBase<StatisticRank>()
