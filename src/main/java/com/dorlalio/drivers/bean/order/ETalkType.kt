package com.dorlalio.drivers.bean.order

//非空 是否支持对接顾客 通讯
class ETalkType {
    var support_user: Int? = 0
    var support_store: Int? = 0
    var support_rider: Int? = 0

    /**
     * True only when the value is exactly 1; null or 0 gives false.
     */
    fun haveUser(): Boolean {
        return support_user != null && support_user == 1
    }

    fun haveStore(): Boolean {
        return support_store != null && support_store == 1
    }
}
