/*
 * Holds one rider's monthly salary, split into up to five InfoBean parts, each with a title,
 * amount and items. The status checks and getDataList are read when the salary is shown.
 */
package com.dorlalio.drivers.bean.salary

import com.dorlalio.drivers.bean.common.MultiStringBean

class SalaryInfoBean {

    var id: Int = 0

    var rider_id: Int = 0

    var monthly: String? = null

    var status: Int = 0

    var salary = 0.0

    var commission: InfoBean? = null

    var subsidy: InfoBean? = null

    var piece: InfoBean? = null

    var fine: InfoBean? = null

    var other: InfoBean? = null

    var countdown_seconds: Long = 0

    /**
     * Only status values 1, 2 and 3 match the three checks, and any other value makes all of them
     * false.
     */
    fun isWaitSend(): Boolean {
        return status == 1
    }

    fun isWaitCheck(): Boolean {
        return status == 2
    }

    fun isChecked(): Boolean {
        return status == 3
    }

    /**
     * Builds a new list on each call and skips null parts while keeping the fixed order. For
     * example, with only subsidy and fine set, the result is [subsidy, fine].
     */
    fun getDataList(): MutableList<InfoBean> {
        val list: MutableList<InfoBean> = ArrayList()
        if (commission != null) {
            list.add(commission!!)
        }
        if (subsidy != null) {
            list.add(subsidy!!)
        }
        if (piece != null) {
            list.add(piece!!)
        }
        if (fine != null) {
            list.add(fine!!)
        }
        if (other != null) {
            list.add(other!!)
        }
        return list
    }


    /**
     * A nested class, so Gson can create it without a SalaryInfoBean.
     */
    class InfoBean {

        var title: MultiStringBean? = null

        var amount = 0.0

        var item: MutableList<SalaryItemBean>? = null

    }

}
