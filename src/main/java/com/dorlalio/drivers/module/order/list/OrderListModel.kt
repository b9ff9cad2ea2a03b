/*
 * Builds the network requests behind the order list screen through OrderApiService and returns
 * each as an Observable of the raw body. Action calls attach the order number and the current
 * location from DorlaLioUtils via ParamsBuilder. putOrderPickUp and getCompensate parse the body
 * with HttpResultBuilder and turn a failed result into a ServicesException, so subscribers get an
 * error instead of the body. The other calls pass the body through unchecked.
 */
package com.dorlalio.drivers.module.order.list

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.order.OverTimeRuleBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.order.api.OrderApiService
import com.dorlalio.drivers.utils.DorlaLioUtils

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

class OrderListModel : OrderListContract.OrderListBaseModel {

    override fun requestOrderListData(lastId: String, type: Int, dateStart: Long?, dateEnd: Long?, orderNo: String?, status2: Int?, params: Map<String, String>?): Observable<ResponseBody> {

        // Type 99 uses a separate endpoint; the caller's params are copied first, so removing keys
        // leaves the caller's map unchanged.
        if (type == 99) {
            val map = HashMap<String, String>()
            if (params != null) {
                map.putAll(params)
            }
            map.remove("client_type")
            // comma-separated uuids are sent as a separate array argument
            val array = map.remove("talkor_uuids")?.split(",")?.toTypedArray() ?: arrayOf()
            return DorlaLioHttpManager.createService(OrderApiService::class.java).getOrderListForIMSelect(lastId, map, array)
        } else {
            // Each other type selects a category string: 1 to 4 have their own, and any other
            // value, such as 5, 6 or 7, asks for "history".
            val data = when (type) {
                1 -> "waiting"
                2 -> "pick"
                3 -> "pickedup"
                4 -> "deliveried"
                else -> "history"
            }
            // params is not used on this path; only the category, cursor, date range, order number
            // and status2 are sent.
            return DorlaLioHttpManager.createService(OrderApiService::class.java).getOrderList(
                data, lastId, dateStart, dateEnd, orderNo, status2
            )
        }
    }

    override fun putOrderPickUp(orderNo: String): Observable<ResponseBody> {
        return ParamsBuilder().add("order_no", orderNo)
            .add("lat", DorlaLioUtils.getRealLat()).add("lng", DorlaLioUtils.getRealLng())
            .build().let {
                DorlaLioHttpManager.createService(OrderApiService::class.java).putOrderPickUp(it)
                    .flatMap { response ->
                        val result = object : HttpResultBuilder<Any>(response) {}.build()
                        if (!result.isSuccess) {
                            // Throwing inside flatMap ends the stream with an error, and a missing
                            // error code becomes -1.
                            throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                        }
                        Observable.just(response)
                    }
            }
    }

    /**
     * 到店接口
     */
    override fun putArriveStore(orderNo: String, sure: Int?, photo: String?): Observable<ResponseBody> {
        return ParamsBuilder().add("order_no", orderNo)
            .add("lat", DorlaLioUtils.getRealLat())
            .add("lng", DorlaLioUtils.getRealLng())
            .add("sure", sure)
            .add("photo", photo)
            .build().let {
                DorlaLioHttpManager.createService(OrderApiService::class.java).putArriveStore(it)
            }
    }

    /**
     * 取餐
     */
    override fun putOrderTake(
        orderNo: String,
        list: ArrayList<String>?,
        sure: Int?,
        photo: String?,
        food_photo: String?
    ): Observable<ResponseBody> {
        return ParamsBuilder().add("order_no", orderNo)
            .add("lat", DorlaLioUtils.getRealLat())
            .add("lng", DorlaLioUtils.getRealLng())
            .add("sure", sure)
            .add("photo", photo)
            .add("food_photo", food_photo).apply {
                // rider_confirm_images is added only when a list is given, so a null list leaves
                // the key out of the request.
                list?.run { add("rider_confirm_images", list) }
            }.build().let {
                DorlaLioHttpManager.createService(OrderApiService::class.java).putOrderTaking(it)
            }
    }

    /**
     * 完成订单接口
     */
    override fun putOrderComplete(
        orderNo: String,
        sure: Int?,
        photo: String?
    ): Observable<ResponseBody> {
        return ParamsBuilder().add("order_no", orderNo)
            .add("lat", DorlaLioUtils.getRealLat())
            .add("lng", DorlaLioUtils.getRealLng())
            .add("sure", sure)
            .add("photo", photo)
            .build().let {
                DorlaLioHttpManager.createService(OrderApiService::class.java).putOrderComplete(it)
            }
    }

    override fun checkNewOrder(): Observable<ResponseBody> {

        return DorlaLioHttpManager.createService(OrderApiService::class.java).checkNewOrder()
    }


    override fun getCompensate(): Observable<ResponseBody> {
        // Rules are requested for the current region code from DorlaLioUtils.
        return DorlaLioHttpManager.createService(OrderApiService::class.java).getCompensate(DorlaLioUtils.getRegionCode()).flatMap { responseBody ->
            val result =
                object : HttpResultBuilder<List<OverTimeRuleBean>>(responseBody) {}.build()
            if (!result.isSuccess) {
                throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            }
            // Null data skips the save, but the body is still emitted as a success.
            result.data?.run {
                DorlaLioUtils.saveOrderCompensate(this)
            }
            Observable.just(responseBody)
        }
    }


}
