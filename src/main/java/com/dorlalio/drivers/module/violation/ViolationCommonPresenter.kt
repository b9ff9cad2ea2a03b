/*
 * Sends each violation call through one private helper. The helper subscribes with the request
 * extension, shows errors, and passes either the result or null to the caller's callback.
 */
package com.dorlalio.drivers.module.violation

import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.bean.violation.ViolationDetailBean
import com.dorlalio.drivers.bean.violation.ViolationRecordBean
import com.dorlalio.drivers.module.common.rx.request
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class ViolationCommonPresenter(v: ViolationCommonContract.View) :
    ViolationCommonContract.Presenter(v, ViolationCommonModel()) {

    override fun requestViolationRecord(month: Date, day: Date?, showLoading: Boolean, cb: (ViolationRecordBean?) -> Unit) =
        request(mModel.getViolationRecord(month, day), cb, showLoading)

    /**
     * The detail request always shows loading, through the helper's default.
     */
    override fun requestViolationDetail(violationId: Long, approvalId: Long, cb: (ViolationDetailBean?) -> Unit) =
        request(mModel.getViolationDetail(violationId, approvalId), cb)

    /**
     * Submit and withdraw discard the server data and map a successful emission to true. On error
     * the callback gets null, never false.
     */
    override fun submitAppeal(violationId: Long, desc: String, photo: List<String>, auditId: Long?, cb: (Boolean?) -> Unit) =
        request(mModel.postAppeal(violationId, desc, photo, auditId).map { true }, cb)

    override fun withdrawViolation(auditId: Long, cb: (Boolean?) -> Unit) =
        request(mModel.withdrawAppeal(auditId).map { true }, cb)

    /**
     * Loading shows only for page 1, so later pages load quietly.
     */
    override fun requestAppealList(status: Int?, begin: Date?, end: Date?, page: Int, cb: (List<ApprovalBean>?) -> Unit) =
        request(mModel.getAppealList(status, begin, end, page), cb, page == 1)

    /**
     * showLoading 时显示加载框；页面销毁时取消；出错时提示并回调 null。
     */
    private fun <T : Any> request(observable: Observable<T>, callback: (T?) -> Unit, showLoading: Boolean = true) {
        // On error the callback receives null, so callers can tell failure apart. Each emitted
        // value goes to the callback unchanged.
        observable.request(mView, showLoading, { callback(null) }, showError = true, next = callback)
    }
}
