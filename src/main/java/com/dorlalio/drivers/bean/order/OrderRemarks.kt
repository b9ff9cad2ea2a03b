package com.dorlalio.drivers.bean.order

import com.dorlalio.drivers.bean.common.MultiStringBean

/**
 * The remarks on an order, from the customer and from the store; each text may come as a plain
 * string or per language.
 */
class OrderRemarks {
    var user: MultiStringBean? = null
    var store: MultiStringBean? = null
}
