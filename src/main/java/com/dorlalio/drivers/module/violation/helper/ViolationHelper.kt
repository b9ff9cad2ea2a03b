/*
 * Turns the numeric appeal approval statuses into yes/no checks and turns a filter tag index into
 * the status value that a list query sends. The checks on beans and records build on the plain
 * status checks.
 */
package com.dorlalio.drivers.module.violation.helper

import com.dorlalio.drivers.bean.order.MultiItemImage
import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.bean.violation.ApprovalRecordBean
import com.dorlalio.drivers.bean.violation.ViolationBean

/**
 * 申诉审批状态：2已提交 3审批中(一审通过) 4一审拒绝 5通过 6二审拒绝 7已撤回
 */
object ViolationHelper {

    fun hasSubmit(status: Int) = status == 2

    fun hasAgree(status: Int) = status == 3

    /**
     * A refusal at either review level, status 4 or status 6, counts as rejected.
     */
    fun hasReject(status: Int) = status == 4 || status == 6

    fun hasPass(status: Int) = status == 5

    fun hasWithdraw(status: Int) = status == 7

    fun hasPass(violation: ViolationBean?) = violation != null && hasPass(violation.status)

    fun hasReject(record: ApprovalRecordBean) = hasReject(record.status)

    /**
     * 一审、二审同意都算同意
     */
    fun hasPass(record: ApprovalRecordBean) = hasAgree(record.status) || hasPass(record.status)

    /**
     * 申诉的证明图，供 OrderUploadImageView 显示
     */
    fun formatApprovalImageList(audit: ApprovalBean?): ArrayList<MultiItemImage>? =
        audit?.getImageList()?.mapTo(ArrayList()) { MultiItemImage(MultiItemImage.item).apply { item = it } }

    /**
     * 筛选标签序号（0全部 1已提交 2审批中 3通过 4拒绝 5撤回）转成查询的状态，全部为 null
     */
    fun filterStatus(index: Int?): Int? = when (index) {
        // Example: tag 3 is sent as status 5. Tag 0, null or any unknown index gives null, and a
        // null status means the list query applies no status filter.
        1 -> 2
        2 -> 3
        3 -> 5
        4 -> 4
        5 -> 7
        else -> null
    }
}
