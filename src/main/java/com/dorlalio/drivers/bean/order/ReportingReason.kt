/*
 * Holds one reason entry: an id, a MultiStringBean name and an isSelect flag.
 */
package com.dorlalio.drivers.bean.order

import com.dorlalio.drivers.bean.common.MultiStringBean

class ReportingReason {

    var id: Int? = null
    var name: MultiStringBean? = null
    var isSelect = false

}
