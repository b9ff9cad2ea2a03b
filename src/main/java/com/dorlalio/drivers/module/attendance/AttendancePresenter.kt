package com.dorlalio.drivers.module.attendance

import com.dorlalio.drivers.bean.attendance.AttendanceInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ShiftTimeBean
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

class AttendancePresenter(v: AttendanceContract.View) : AttendanceContract.Presenter(v, AttendanceModel()) {

    override fun requestAttendance(month: Date, showLoading: Boolean, callback: (AttendanceInfoBean?) -> Unit) =
        request(mModel.getAttendance(month), callback, showLoading)

    override fun requestSchedule(month: Date, callback: (ScheduleInfoBean?) -> Unit) =
        request(mModel.getSchedule(month), callback)

    override fun requestShiftList(date: Date, callback: (List<ShiftTimeBean>?) -> Unit) =
        request(mModel.getShiftList(date), callback)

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
