package com.dorlalio.drivers.module.records

import com.dorlalio.drivers.bean.balance.ChargeAmountTitleBean
import com.dorlalio.drivers.bean.balance.ChargeListBean
import com.dorlalio.drivers.bean.cash.CashBean
import com.dorlalio.drivers.bean.cash.CashRecordBean
import com.dorlalio.drivers.bean.cash.StationInfoBean
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.salary.SalaryInfoBean
import com.dorlalio.drivers.bean.statistic.RankingBean
import com.dorlalio.drivers.bean.statistic.StatisticBean
import com.dorlalio.drivers.bean.team.TeamBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.records.api.RecordsApiService
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONArray

class RecordsModel : RecordsContract.Model {

    private val service get() = DorlaLioHttpManager.createService(RecordsApiService::class.java)

    override fun getSalary(): Observable<SalaryInfoBean> =
        service.getSalary(null).flatMap { parse(object : HttpResultBuilder<SalaryInfoBean>(it) {}) }

    override fun confirmSalary(id: Int): Observable<Any> =
        done(service.confirmSalary(ParamsBuilder().add("id", id).build()))

    override fun dissentSalary(id: Int, desc: String?): Observable<Any> =
        done(service.dissentSalary(ParamsBuilder().add("id", id).add("desc", desc).build()))

    override fun getStatistics(month: Date): Observable<StatisticBean> =
        service.getStatistics(format(month)).flatMap { parse(object : HttpResultBuilder<StatisticBean>(it) {}) }

    override fun getRanking(type: Int, month: Date): Observable<RankingBean> =
        service.getRanking(type, format(month)).flatMap { parse(object : HttpResultBuilder<RankingBean>(it) {}) }

    override fun getTeam(): Observable<TeamBean> =
        service.getTeam().flatMap { parse(object : HttpResultBuilder<TeamBean>(it) {}) }

    override fun getChargeOptions(): Observable<MutableList<ChargeAmountTitleBean>> =
        service.getChargeOptions().flatMap { parse(object : HttpResultBuilder<MutableList<ChargeAmountTitleBean>>(it) {}) }

    override fun postCharge(amount: Int): Observable<Any> =
        done(service.postCharge(ParamsBuilder().add("amount", amount).build()))

    override fun getCharges(): Observable<ChargeListBean> =
        service.getCharges().flatMap { parse(object : HttpResultBuilder<ChargeListBean>(it) {}) }

    override fun deliverCharges(ids: List<Int>): Observable<Any> =
        done(service.deliverCharges(ParamsBuilder().add("ids", JSONArray(ids)).build()))

    override fun getStations(): Observable<StationInfoBean> =
        service.getStations().flatMap { parse(object : HttpResultBuilder<StationInfoBean>(it) {}) }

    override fun getCash(): Observable<CashBean> =
        service.getCash().flatMap { parse(object : HttpResultBuilder<CashBean>(it) {}) }

    override fun turnover(stationId: Int, orderNos: List<String>): Observable<Any> =
        done(service.turnover(ParamsBuilder().add("station_id", stationId).add("order_no", JSONArray(orderNos)).build()))

    override fun getCashRecords(type: String, begin: Date?, end: Date?): Observable<CashRecordBean> =
        service.getCashRecords(type, begin?.let { it.time / 1000 }, end?.let { it.time / 1000 })
            .flatMap { parse(object : HttpResultBuilder<CashRecordBean>(it) {}) }

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(date)

    private fun done(observable: Observable<ResponseBody>): Observable<Any> =
        observable.flatMap { parse(object : HttpResultBuilder<Any>(it) {}) }

    /**
     * 成功且有数据时发出数据，否则抛出 ServicesException（无错误码时为 -1）。
     */
    private fun <T : Any> parse(builder: HttpResultBuilder<T>): Observable<T> {
        val result = builder.build()
        val data = result.data
        if (!result.isSuccess || data == null) {
            throw ServicesException(result.errorCode ?: -1, result.errorMessage)
        }
        return Observable.just(data)
    }
}
