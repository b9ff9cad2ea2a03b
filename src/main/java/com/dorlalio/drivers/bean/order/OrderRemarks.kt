package com.dorlalio.drivers.bean.order

import com.dorlalio.drivers.bean.common.MultiStringBean

/**
 * The customer's remarks on an order: the free text and the chosen tags. Texts sent as plain
 * strings are read through TypeAdapterMultiString.
 */
class OrderRemarks {
    var content: MultiStringBean? = null
    var tags: ArrayList<MultiStringBean>? = null
}
