/*
 * Result of fetching overtime rules; isShowView is true only when is_compensate is 1.
 */
package com.dorlalio.drivers.bean.order

/**
 * 获取超时规则
 */
class OverTimeRule{

    var is_compensate :Int=0
    var config: List<OverTimeRuleBean>? = null

    fun isShowView(): Boolean {
        return is_compensate==1
    }
}
