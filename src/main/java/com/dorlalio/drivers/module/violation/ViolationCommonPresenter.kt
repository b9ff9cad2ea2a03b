package com.dorlalio.drivers.module.violation

import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.bean.violation.ViolationDetailBean
import com.dorlalio.drivers.bean.violation.ViolationRecordBean
import com.dorlalio.drivers.module.common.rx.DefaultErrorConsumer
import com.dorlalio.drivers.module.common.rx.DefaultOnCompleteAction
import com.dorlalio.drivers.module.common.rx.DefaultOnNextConsumer
import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class ViolationCommonPresenter(v: ViolationCommonContract.View) :
    ViolationCommonContract.Presenter(v, ViolationCommonModel()) {

    override fun requestViolationRecord(month: Date, day: Date?, showLoading: Boolean, cb: (ViolationRecordBean?) -> Unit) =
        request(mModel.getViolationRecord(month, day), cb, showLoading)

    override fun requestViolationDetail(violationId: Long, approvalId: Long, cb: (ViolationDetailBean?) -> Unit) =
        request(mModel.getViolationDetail(violationId, approvalId), cb)

    override fun submitAppeal(violationId: Long, desc: String, photo: List<String>, auditId: Long?, cb: (Boolean?) -> Unit) =
        request(mModel.postAppeal(violationId, desc, photo, auditId).map { true }, cb)

    override fun withdrawViolation(auditId: Long, cb: (Boolean?) -> Unit) =
        request(mModel.withdrawAppeal(auditId).map { true }, cb)

    override fun requestAppealList(status: Int?, begin: Date?, end: Date?, page: Int, cb: (List<ApprovalBean>?) -> Unit) =
        request(mModel.getAppealList(status, begin, end, page), cb, page == 1)

    /**
     * showLoading 时显示加载框；页面销毁时取消；出错时提示并回调 null。
     */
    private fun <T : Any> request(observable: Observable<T>, callback: (T?) -> Unit, showLoading: Boolean = true) {
        if (showLoading) (mView as? IActivityInterface)?.showLoadingDialog(null)
        observable.compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultOnNextConsumer<T>() {
                override fun accept(it: T) {
                    callback(it)
                }
            }, object : DefaultErrorConsumer(mView, true) {
                override fun accept(it: Throwable) {
                    super.accept(it)
                    callback(null)
                }
            }, DefaultOnCompleteAction(mView))
    }
}
