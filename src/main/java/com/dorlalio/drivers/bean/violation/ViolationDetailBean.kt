package com.dorlalio.drivers.bean.violation

/**
 * A violation with its appeal and the appeal's approval records.
 */
class ViolationDetailBean {
    var violation: ViolationBean? = null
    var audit: ApprovalBean? = null
    var record_list: List<ApprovalRecordBean>? = null
    var is_show_appeal: Boolean? = null
}
