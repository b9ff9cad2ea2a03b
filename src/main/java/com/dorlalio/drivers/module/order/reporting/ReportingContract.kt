/*
 * Declares the MVP contract for reporting a problem with an order. The model fetches the
 * selectable reasons and submits a report as observables, and the presenter exposes the same two
 * actions through plain callbacks instead.
 */
package com.dorlalio.drivers.module.order.reporting

import com.dorlalio.drivers.bean.order.ReportingReason
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface ReportingContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun getReasons(): Observable<List<ReportingReason>>
        fun report(orderNo: String, reasonId: Int?, content: String, images: ArrayList<String>?): Observable<String>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun getReasons(callback: (List<ReportingReason>) -> Unit)
        abstract fun report(orderNo: String, reasonId: Int?, content: String, images: ArrayList<String>?, callback: () -> Unit)
    }
}
