/*
 * Collects rider location samples, sends them as staff.location reports, and keeps a list of open
 * orders keyed by order number. A plain uploadData call runs only when the rider is logged in,
 * holds both location permissions, has a non-zero fix, a work status other than 3 and a positive
 * GMT timestamp. It then appends one sample with device-state flags to a pending array, and every
 * second sample flushes the batch. An uploadNow call skips the checks and flushes whatever is
 * pending, optionally clearing the order list. Flushing turns each sample into a ReportBean with
 * common headers and passes it to ReportHelper.
 */
package com.dorlalio.drivers.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.report.ReportHelper
import com.dorlalio.library.report.entity.ReportBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DataUploadHelper {

    const val period: Long = 15

    /**
     * Counts samples added since the last flush; reset sets it back to 0.
     */
    private var count:Int = 0
    private const val TOTAL_COUNT:Long = 2
    /**
     * Holds the pending samples. reset replaces the array instead of clearing it, so a batch
     * already taken for upload stays intact.
     */
    private var onceData = JSONArray()
    private val orderItems = mutableListOf<Order>()

    /**
     * Scans linearly by order_no. Both callers hold the orderItems lock while calling it.
     */
    private fun hasOrderItem(item: Order?) : Boolean {
        if(item == null) return false
        orderItems.size.let {
            for(i in 0 until it) {
                if(orderItems[i].order_no == item.order_no) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 新订单列表，直接添加
     */
    fun addOrderItems(items: List<Order>?) {
        // Each item is checked after the earlier ones were added, so duplicates are skipped both
        // against the list and within items.
        if(items == null || items.isEmpty()) return
        synchronized(orderItems) {
            for(item in items) {
                if(!hasOrderItem(item)) {
                    orderItems.add(item)
                }
            }
        }
    }

    fun removeOrderItem(orderId: String?) {
        if(orderId == null) return
        // Matching looks only at order_no, so a throwaway Order carrying just the number is
        // enough.
        removeOrderItem(Order().apply {
            order_no = orderId
        })
    }

    fun removeOrderItem(item: Order?) {
        if(item == null) return
        synchronized(orderItems) {
            // Walking from the end lets removeAt run inside the loop without skipping entries, and
            // it removes every copy with that number.
            for(i in orderItems.size - 1 downTo 0) {
                if(orderItems[i].order_no == item.order_no) {
                    orderItems.removeAt(i)
                }
            }
        }
    }

    fun addOrderItem(orderId: String?) {
        if(orderId == null) return
        addOrderItem(Order().apply {
            order_no = orderId
        })
    }

    fun addOrderItem(item: Order?) {
        if(item == null) return
        synchronized(orderItems) {
            if(!hasOrderItem(item)) {
                orderItems.add(item)
            }
        }
    }

    //当前是否有未完成的订单
    fun hasUncompletedOrder() : Boolean {
        return orderItems.size > 0
    }

    /**
     * The default keeps the order list, so the periodic batch flush never touches it; only an
     * uploadNow call can clear it.
     */
    private fun reset(clearOrderItems: Boolean = false) {
        this.count = 0
        onceData = JSONArray()
        if(clearOrderItems) {
            synchronized(orderItems) {
                orderItems.clear()
            }
        }
    }

    /**
     * 支持立即上传
     */
    @Synchronized
    @Throws(JSONException::class)
    fun uploadData(context: Context, uploadNow: Boolean = false, clearOrderItems: Boolean = false) {
        if(!uploadNow) {
            if (!DorlaLioUtils.isHasLogin) {
                return
            }
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // A missing location counts as 0.0, so having no fix, or either coordinate exactly 0,
            // skips the sample.
            if ((DorlaLioUtils.locationInfo?.longitude ?: 0.0) == 0.0 ||
                (DorlaLioUtils.locationInfo?.latitude ?: 0.0) == 0.0
            ) {
                return
            }
            if (DorlaLioUtils.workStatus == 3) {
                return
            }
            // getTimeInZeroTimeZone returns 0 on failure, and this check turns that into a skipped
            // sample.
            val timeInFixedTimeZone = getTimeInZeroTimeZone()
            if (timeInFixedTimeZone <= 0) {
                return
            }
            // A JSON failure drops this sample without counting it, so the batch still waits for
            // two good samples.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("staff_id", DorlaLioUtils.rideInfo?.rider_id)
                jsonObject.put("lng", DorlaLioUtils.locationInfo?.longitude)
                jsonObject.put("lat", DorlaLioUtils.locationInfo?.latitude)
                jsonObject.put("report_time", timeInFixedTimeZone)
                addExtraValue(jsonObject)
                onceData.put(jsonObject)
                LogUtils.dTag(javaClass.simpleName, "生成上传数据 --> $jsonObject")
            } catch (ex: java.lang.Exception) {
                LogUtils.dTag(javaClass.simpleName, "开始上传失败：[1] --> ${ex.message}")
                return
            }
            // With TOTAL_COUNT 2, the first good call leaves count at 1 with one pending sample.
            // The second call reaches 2, hands both samples to upload and starts a fresh batch.
            this@DataUploadHelper.count++
            if (this@DataUploadHelper.count >= TOTAL_COUNT) {
                val data = onceData
                this@DataUploadHelper.reset()
                upload(data)
            }
        } else {
            // The pending array may be empty here, and upload then returns without reporting.
            val data = onceData
            reset(clearOrderItems)
            upload(data)
        }
    }

    /**
     * 添加额外的数据项
     */
    private fun addExtraValue(jsonObject: JSONObject) {
        // A failure while reading device state keeps the flags already put and drops the rest, but
        // the sample itself is still stored.
        try {
            //blp：1 表示后台定位权限开启，0，表示没有开启
            jsonObject.put("blp", if(PermissionUtils.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) 1 else 0)
            //fg：1 表示前台，0 表示后台
            jsonObject.put("fg", if(AppUtils.isAppForeground()) 1 else 0)
            val pm = DorlaLioApplication.getApplicationObj().getSystemService(Context.POWER_SERVICE) as PowerManager
            //s：是否息屏 0 息屏，1 屏幕亮着
            jsonObject.put("s", if(pm.isInteractive) 1 else 0)
            //n: 是否开启通知 0 没有开启 1 开启
            jsonObject.put("n", if(NotificationUtils.areNotificationsEnabled()) 1 else 0)
            //i: 是否加入白名单 0 没有加入，1 已经加入
            jsonObject.put("i", if(ignoreBatteryOptimization()) 1 else 0)
            //插入定位权限
            jsonObject.put("fin",  if(PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) 1 else 0)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
    /**
     * 忽略电池优化(是否加入白名单)
     */
    private fun ignoreBatteryOptimization(): Boolean {
        // Before API 23 the query is not made, so the app counts as exempt (1). A query that
        // throws also leaves true.
        var hasIgnored = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val powerManager = DorlaLioApplication.getApplicationObj().getSystemService(Context.POWER_SERVICE) as PowerManager
                //  判断当前APP是否有加入电池优化的白名单
                hasIgnored = powerManager.isIgnoringBatteryOptimizations(DorlaLioApplication.getApplicationObj().getPackageName())
            } catch (e: java.lang.Exception) {

            }
        }
        return hasIgnored
    }


    @Throws(JSONException::class)
    private fun upload(value: JSONArray) {
        if (value.length() <= 0) return
        LogUtils.dTag(javaClass.simpleName, "开始请求接口, value = $value")
        //呼叫接口，上传数据
        report(value) {}
    }


    /**
     * 定位上服务器
     * @param data JSONArray?,位置信息
     */
    @Throws(JSONException::class)
    fun report(data: JSONArray?, callback: (String) -> Unit) {
        val params = ParamsBuilder()
            .add("event", "staff.location")
            .add("data", data)
            .buildStr()

        //#加到请求头
        val header = mutableMapOf<String, String>()
        CommonUtils.getLldValue(DorlaLioApplication.getApplicationObj(), DorlaLioUtils.getRegionCode(-1L))?.let {
            header["x-lld"] = it
        }


        // Each sample becomes its own ReportBean. region_code is read at send time, not when the
        // sample was taken.
        val beans = mutableListOf<ReportBean>()
        if(data != null) {
            for (i in 0 until data.length()) {
                // This cast relies on uploadData putting only JSONObjects into the array, and any
                // other caller of report must do the same.
                val jsonObject = data[i] as JSONObject
                beans.add(
                    ReportBean("staff.location", 2)
                        .add("staff_id", jsonObject["staff_id"])
                        .add("lng", jsonObject["lng"])
                        .add("lat", jsonObject["lat"])
                        .add("region_code", DorlaLioUtils.getRegionCode())
                        .add("report_time", jsonObject["report_time"])
                        .add("blp", jsonObject["blp"])
                        .add("fg", jsonObject["fg"])
                        .add("s", jsonObject["s"])
                        .add("n", jsonObject["n"])
                        .add("i", jsonObject["i"])
                        .add("fin", jsonObject["fin"])
                        .apply {
                            addCommonParams(this)
                        }
                )
            }
        }
        beans.forEach {
            // Every bean carries the size of its batch, e.g. 2 for a normal flush.
            it.reportCount = beans.size
            ReportHelper.report(it)
        }
    }

    /**
     * The token, ucasta and device UUID headers are added only when present, while x-lld,
     * User-Agent and x-locale are added on every call.
     */
    private fun addCommonParams(reportBean: ReportBean) {
        reportBean.addHeader(
            "x-lld",
            CommonUtils.getLldValue(
                DorlaLioApplication.getApplicationObj(),
                DorlaLioUtils.getRegionCode(0L)
            )
        ).addHeader("User-Agent", DorlaLioUtils.buildUserAgent())
        DorlaLioUtils.getToken()?.apply {
            reportBean.addHeader("x-token", this)
        }
        DorlaLioUtils.getUcasta()?.apply {
            reportBean.addHeader("x-ucasta", this)
        }
        reportBean.addHeader(
            "x-locale",
            DorlaLioLanguageUtils.getLanguage()
        )
        DorlaLioUtils.getUUID()?.apply {
            reportBean.addHeader("x-device-uuid", this)
        }
    }

    private fun createUploadData(value: JSONArray) : String {
        var params = ""
        try {
            val stringer = JSONStringer()
            stringer.`object`()
            stringer.key("event").value("staff.location")
            stringer.key("data").value(value)
            stringer.endObject()
            params = stringer.toString()
        } catch (ex: java.lang.Exception) {
            return params
        }
        return params
    }

    /**
     * Formats the current time as a GMT wall-clock string and parses it back in the same zone.
     * This gives Unix seconds with the milliseconds dropped, e.g. 12:00:00.750 UTC yields the
     * epoch seconds of 12:00:00.
     */
    private fun getTimeInZeroTimeZone() : Long {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val nowText = simpleDateFormat.format(Date())
            return simpleDateFormat.parse(nowText).time / 1000
        } catch (ex: java.lang.Exception) {
            LogUtils.dTag(javaClass.simpleName, "开始上传失败：[0] --> ${ex.message}")
            return 0
        }
    }


}
