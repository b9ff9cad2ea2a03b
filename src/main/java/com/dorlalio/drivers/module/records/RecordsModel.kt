/*
 * Implements the records model on RecordsApiService. Each read is decoded by the parseData
 * extension into its bean. Each write goes through done, which parses the response as Any, so only
 * success or failure reaches the presenter. Bodies are built with ParamsBuilder, lists are sent as
 * JSON arrays, months as yyyy-MM strings and record bounds as epoch seconds.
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
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.module.common.rx.parseData
import com.dorlalio.drivers.module.records.api.RecordsApiService
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONArray

class RecordsModel : RecordsContract.Model {

    /**
     * A getter, so createService runs again on every access rather than being cached.
     */
    private val service get() = DorlaLioHttpManager.createService(RecordsApiService::class.java)

    override fun getSalary(): Observable<SalaryInfoBean> =
        service.getSalary(null).parseData()

    override fun confirmSalary(id: Int): Observable<Any> =
        done(service.confirmSalary(ParamsBuilder().add("id", id).build()))

    override fun dissentSalary(id: Int, desc: String?): Observable<Any> =
        done(service.dissentSalary(ParamsBuilder().add("id", id).add("desc", desc).build()))

    override fun getStatistics(month: Date): Observable<StatisticBean> =
        service.getStatistics(format(month)).parseData()

    override fun getRanking(type: Int, month: Date): Observable<RankingBean> =
        service.getRanking(type, format(month)).parseData()

    override fun getTeam(): Observable<TeamBean> =
        service.getTeam().parseData()

    override fun getChargeOptions(): Observable<MutableList<ChargeAmountTitleBean>> =
        service.getChargeOptions().parseData()

    override fun postCharge(amount: Int): Observable<Any> =
        done(service.postCharge(ParamsBuilder().add("amount", amount).build()))

    override fun getCharges(): Observable<ChargeListBean> =
        service.getCharges().parseData()

    override fun deliverCharges(ids: List<Int>): Observable<Any> =
        done(service.deliverCharges(ParamsBuilder().add("ids", JSONArray(ids)).build()))

    override fun getStations(): Observable<StationInfoBean> =
        service.getStations().parseData()

    override fun getCash(): Observable<CashBean> =
        service.getCash().parseData()

    override fun turnover(stationId: Int, orderNos: List<String>): Observable<Any> =
        done(service.turnover(ParamsBuilder().add("station_id", stationId).add("order_no", JSONArray(orderNos)).build()))

    override fun getCashRecords(type: String, begin: Date?, end: Date?): Observable<CashRecordBean> =
        service.getCashRecords(type, begin?.let { it.time / 1000 }, end?.let { it.time / 1000 })
            .parseData()

    /**
     * The English locale keeps the digits ASCII whatever the device language; the day and time of
     * the Date are dropped.
     */
    private fun format(date: Date) = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(date)

    /**
     * Gives every write call the same Observable<Any> parse.
     */
    private fun done(observable: Observable<ResponseBody>): Observable<Any> =
        observable.parseData()
}
