/*
 * Holds a nullable list of NameBean station entries, null until assigned.
 */
package com.dorlalio.drivers.bean.cash

import com.dorlalio.drivers.bean.common.NameBean

import java.util.ArrayList

class StationInfoBean {
    var station: ArrayList<NameBean>? = null
}
