/*
 * Defines the contract shared by the violation record, appeal and appeal-list screens. The model
 * returns Observables for records, details, appeal submit, withdraw and the appeal list. The
 * presenter wraps each call in a callback. Submit and withdraw report a Boolean instead of data.
 * The appeal list is fetched page by page, with optional status and date bounds.
 */
package com.dorlalio.drivers.module.violation

import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.bean.violation.ViolationDetailBean
import com.dorlalio.drivers.bean.violation.ViolationRecordBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import java.util.Date

/**
 * 违规记录、申诉、申诉列表和详情共用的契约。
 */
interface ViolationCommonContract {

    interface View : BaseView {
        /**
         * A generic result hook with a code and two payloads. ViolationApplyActivity implements it
         * as a no-op.
         */
        fun requestDataResult(what: Int, obj: Any?, extra: Any?)
    }

    interface Model : BaseModel {
        /**
         * A null day asks for the whole month.
         */
        fun getViolationRecord(month: Date, day: Date?): Observable<ViolationRecordBean>

        /**
         * approvalId is sent to the server as the audit id.
         */
        fun getViolationDetail(violationId: Long, approvalId: Long): Observable<ViolationDetailBean>

        fun postAppeal(violationId: Long, desc: String, photo: List<String>, auditId: Long?): Observable<Any>

        fun withdrawAppeal(auditId: Long): Observable<Any>

        /**
         * status, begin and end are optional filters. In the presenter, page 1 is the only page
         * that shows loading.
         */
        fun getAppealList(status: Int?, begin: Date?, end: Date?, page: Int): Observable<MutableList<ApprovalBean>>
    }

    /**
     * 请求失败时回调收到 null。
     */
    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        //违规记录（day 为空时为整月）
        abstract fun requestViolationRecord(month: Date, day: Date?, showLoading: Boolean, cb: (ViolationRecordBean?) -> Unit)

        //违规详情
        abstract fun requestViolationDetail(violationId: Long, approvalId: Long, cb: (ViolationDetailBean?) -> Unit)

        //提交申诉，重新申诉时带上原申诉ID
        abstract fun submitAppeal(violationId: Long, desc: String, photo: List<String>, auditId: Long?, cb: (Boolean?) -> Unit)

        //撤回申诉
        abstract fun withdrawViolation(auditId: Long, cb: (Boolean?) -> Unit)

        //申诉列表
        abstract fun requestAppealList(status: Int?, begin: Date?, end: Date?, page: Int, cb: (List<ApprovalBean>?) -> Unit)
    }
}
