/*
 * Holds one approval step for a violation and can be passed as a Parcelable. The parcel
 * constructor and writeToParcel share one field order: violation_id, audit_id, status,
 * create_time. The display text comes from ViolationHelper's checks on this record, with the
 * reject check taking priority over the pass check.
 */
package com.dorlalio.drivers.bean.violation

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.module.violation.helper.ViolationHelper

class ApprovalRecordBean() : Parcelable {

    var violation_id: Long? = null
    var audit_id: Long? = null
    var status = 1 //审批状态
    var create_time: Long? = 0L //	创建时间

    constructor(parcel: Parcel) : this() {
        violation_id = parcel.readValue(Long::class.java.classLoader) as? Long
        audit_id = parcel.readValue(Long::class.java.classLoader) as? Long
        status = parcel.readInt()
        create_time = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    /**
     * Builds a record with only a status set, leaving the ids null and create_time at 0.
     */
    constructor(status: Int) : this() {
        this.status = status
    }

    /**
     * Checks run in order, so a record that matches both hasReject and hasPass is shown as
     * rejected. Anything else falls back to the pending text.
     */
    fun getApprovalDesc(): String? {
        return when {
            ViolationHelper.hasReject(this) -> "审批-拒绝"
            ViolationHelper.hasPass(this) -> "审批-同意"
            else -> "审批中"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(violation_id)
        parcel.writeValue(audit_id)
        parcel.writeInt(status)
        parcel.writeValue(create_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalRecordBean> {
        override fun createFromParcel(parcel: Parcel): ApprovalRecordBean {
            return ApprovalRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalRecordBean?> {
            return arrayOfNulls(size)
        }
    }


}
