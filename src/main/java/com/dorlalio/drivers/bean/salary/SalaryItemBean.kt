/*
 * One line inside a salary part: its title, amount and a list of order strings.
 */
package com.dorlalio.drivers.bean.salary

import com.dorlalio.drivers.bean.common.MultiStringBean

class SalaryItemBean {

    var title: MultiStringBean? = null

    var amount = 0.0

    var unnormal_order: MutableList<String>? = null

}
