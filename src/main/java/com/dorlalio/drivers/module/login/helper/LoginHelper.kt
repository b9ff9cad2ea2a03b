/*
 * Fills in each region's parentId from the leading entries of its index, changing the given list
 * in place and returning it; regions with a null or empty index keep their parentId.
 */
package com.dorlalio.drivers.module.login.helper

import com.dorlalio.drivers.bean.settle.RegionBean

object LoginHelper {
    fun buildRegionData(list: List<RegionBean>): List<RegionBean> {
        list.forEach {
            if (it.index != null && it.index!!.isNotEmpty()) {
                // Later zero entries set how many leading digits form the parent: index [3,2,0,0]
                // gives parentId "3" and [3,2,5,0] gives "32"; this needs at least four entries
                // unless an earlier one is zero.
                if (it.index!![1] == 0) {
                    it.parentId = "0"
                } else if (it.index!![2] == 0) {
                    it.parentId = "${it.index!![0]}"
                } else if (it.index!![3] == 0) {
                    it.parentId = "${it.index!![0]}${it.index!![1]}"
                } else {
                    it.parentId = "${it.index!![0]}${it.index!![1]}${it.index!![2]}"
                }
            }
        }
        return list
    }
}
