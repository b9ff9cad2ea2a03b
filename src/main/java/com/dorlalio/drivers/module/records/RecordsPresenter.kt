/*
 * Passes each model observable to one private request helper, which forwards it to the shared
 * request extension with the view, a loading flag and error display turned on. Write calls are
 * mapped to true first, so their callbacks get true on success and null on failure. Reads that
 * take showLoading pass it on, while requestChargeOptions and requestStations never show the
 * loader.
 */
package com.dorlalio.drivers.module.records

import com.dorlalio.drivers.bean.balance.ChargeAmountTitleBean
import com.dorlalio.drivers.bean.balance.ChargeListBean
import com.dorlalio.drivers.bean.cash.CashBean
import com.dorlalio.drivers.bean.cash.CashRecordBean
import com.dorlalio.drivers.bean.cash.StationInfoBean
import com.dorlalio.drivers.bean.salary.SalaryInfoBean
import com.dorlalio.drivers.bean.statistic.RankingBean
import com.dorlalio.drivers.bean.statistic.StatisticBean
import com.dorlalio.drivers.bean.team.TeamBean
import com.dorlalio.drivers.module.common.rx.request
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class RecordsPresenter(v: RecordsContract.View) : RecordsContract.Presenter(v, RecordsModel()) {

    override fun requestSalary(showLoading: Boolean, cb: (SalaryInfoBean?) -> Unit) =
        request(mModel.getSalary(), cb, showLoading)

    /**
     * Uses the default showLoading of true, as do all write calls.
     */
    override fun confirmSalary(id: Int, cb: (Boolean?) -> Unit) = request(mModel.confirmSalary(id).map { true }, cb)

    override fun dissentSalary(id: Int, desc: String?, cb: (Boolean?) -> Unit) =
        request(mModel.dissentSalary(id, desc).map { true }, cb)

    override fun requestStatistics(month: Date, showLoading: Boolean, cb: (StatisticBean?) -> Unit) =
        request(mModel.getStatistics(month), cb, showLoading)

    override fun requestRanking(type: Int, month: Date, showLoading: Boolean, cb: (RankingBean?) -> Unit) =
        request(mModel.getRanking(type, month), cb, showLoading)

    override fun requestTeam(showLoading: Boolean, cb: (TeamBean?) -> Unit) = request(mModel.getTeam(), cb, showLoading)

    override fun requestChargeOptions(cb: (List<ChargeAmountTitleBean>?) -> Unit) =
        request(mModel.getChargeOptions(), cb, false)

    /**
     * The callback learns only whether the charge succeeded, not any result from the server.
     */
    override fun charge(amount: Int, cb: (Boolean?) -> Unit) = request(mModel.postCharge(amount).map { true }, cb)

    override fun requestCharges(showLoading: Boolean, cb: (ChargeListBean?) -> Unit) =
        request(mModel.getCharges(), cb, showLoading)

    override fun deliverCharges(ids: List<Int>, cb: (Boolean?) -> Unit) =
        request(mModel.deliverCharges(ids).map { true }, cb)

    override fun requestStations(cb: (StationInfoBean?) -> Unit) = request(mModel.getStations(), cb, false)

    override fun requestCash(showLoading: Boolean, cb: (CashBean?) -> Unit) = request(mModel.getCash(), cb, showLoading)

    override fun turnover(stationId: Int, orderNos: List<String>, cb: (Boolean?) -> Unit) =
        request(mModel.turnover(stationId, orderNos).map { true }, cb)

    /**
     * begin and end pass through unchanged; RecordsModel converts them to seconds.
     */
    override fun requestCashRecords(type: String, begin: Date?, end: Date?, showLoading: Boolean, cb: (CashRecordBean?) -> Unit) =
        request(mModel.getCashRecords(type, begin, end), cb, showLoading)

    /**
     * showLoading 时显示加载框；页面销毁时取消；出错时提示并回调 null。
     */
    private fun <T : Any> request(observable: Observable<T>, callback: (T?) -> Unit, showLoading: Boolean = true) {
        // The same callback serves both outcomes. Because T is bounded by Any, a success value is
        // never null, so null always means the request failed.
        observable.request(mView, showLoading, { callback(null) }, showError = true, next = callback)
    }
}
