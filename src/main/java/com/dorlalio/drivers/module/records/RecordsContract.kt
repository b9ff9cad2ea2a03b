/*
 * Pairs each server call with a presenter method. The model returns observables, and the presenter
 * turns each one into a callback. Write calls report Boolean? and reads report their bean.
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
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import java.util.Date

/**
 * 工资单、订单统计和排行、团队、余额充值、现金上交共用的契约。
 */
interface RecordsContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun getSalary(): Observable<SalaryInfoBean>
        /**
         * Write calls return Observable<Any>; only completion matters, not the payload.
         */
        fun confirmSalary(id: Int): Observable<Any>
        fun dissentSalary(id: Int, desc: String?): Observable<Any>
        /**
         * The model reduces month to year and month, so the day and time are ignored.
         */
        fun getStatistics(month: Date): Observable<StatisticBean>
        /**
         * type is passed unchanged into the ranking query.
         */
        fun getRanking(type: Int, month: Date): Observable<RankingBean>
        fun getTeam(): Observable<TeamBean>
        fun getChargeOptions(): Observable<MutableList<ChargeAmountTitleBean>>
        fun postCharge(amount: Int): Observable<Any>
        fun getCharges(): Observable<ChargeListBean>
        fun deliverCharges(ids: List<Int>): Observable<Any>
        fun getStations(): Observable<StationInfoBean>
        fun getCash(): Observable<CashBean>
        fun turnover(stationId: Int, orderNos: List<String>): Observable<Any>
        /**
         * A null begin or end is left out of the query; otherwise it is sent in seconds.
         */
        fun getCashRecords(type: String, begin: Date?, end: Date?): Observable<CashRecordBean>
    }

    /**
     * 请求失败时提示错误，回调收到 null。
     */
    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * showLoading controls the loading dialog for reads. The write methods take no flag and
         * show it, while requestChargeOptions and requestStations never do.
         */
        abstract fun requestSalary(showLoading: Boolean, cb: (SalaryInfoBean?) -> Unit)
        /**
         * Write actions report true on success and null on failure, never false.
         */
        abstract fun confirmSalary(id: Int, cb: (Boolean?) -> Unit)
        abstract fun dissentSalary(id: Int, desc: String?, cb: (Boolean?) -> Unit)
        abstract fun requestStatistics(month: Date, showLoading: Boolean, cb: (StatisticBean?) -> Unit)
        abstract fun requestRanking(type: Int, month: Date, showLoading: Boolean, cb: (RankingBean?) -> Unit)
        abstract fun requestTeam(showLoading: Boolean, cb: (TeamBean?) -> Unit)
        abstract fun requestChargeOptions(cb: (List<ChargeAmountTitleBean>?) -> Unit)
        abstract fun charge(amount: Int, cb: (Boolean?) -> Unit)
        abstract fun requestCharges(showLoading: Boolean, cb: (ChargeListBean?) -> Unit)
        abstract fun deliverCharges(ids: List<Int>, cb: (Boolean?) -> Unit)
        abstract fun requestStations(cb: (StationInfoBean?) -> Unit)
        abstract fun requestCash(showLoading: Boolean, cb: (CashBean?) -> Unit)
        abstract fun turnover(stationId: Int, orderNos: List<String>, cb: (Boolean?) -> Unit)
        abstract fun requestCashRecords(type: String, begin: Date?, end: Date?, showLoading: Boolean, cb: (CashRecordBean?) -> Unit)
    }
}
