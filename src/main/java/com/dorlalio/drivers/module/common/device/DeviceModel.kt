/*
 * Registers this phone with the backend and unwraps the reply. It gathers the model name, device
 * ID, OS version, app version and system language into request parameters and calls the common API
 * service. A failed or empty response becomes a ServicesException in the stream. A successful one
 * has its device UUID saved locally before the Device is emitted.
 */
package com.dorlalio.drivers.module.common.device

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.device.Device
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.common.CommonApiService
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.PhoneUtils

import io.reactivex.rxjava3.core.Observable

class DeviceModel : DeviceContract.DeviceModel {

    override fun registerDevice(): Observable<Device> {
        val type = Build.MODEL // 手机名称
        // A null device ID is sent as an empty string, and the same value fills both sn and
        // android_id.
        var sn = PhoneUtils.getDeviceID(DorlaLioApplication.applicationObj) ?: ""
        PhoneUtils.getAndroidID(DorlaLioApplication.applicationObj)
        val osVersion = Build.VERSION.RELEASE // Android 版本
        val osLang = DorlaLioLanguageUtils.getSystemLanguage()
        val parameter = ParamsBuilder()
            .add("type", type)
            .add("sn", sn)
            .add("os", "Android")
            .add("android_id", sn)
            .add("os_version", osVersion)
            .add("version", AppUtils.getAppVersionName())
            .add("user_type", 2)
            .add("os_lang", osLang)
            .build()
        val service = DorlaLioHttpManager.createService<CommonApiService>(CommonApiService::class.java)
        return service.registerDevice(parameter)
            .flatMap {
                val responseData = object : HttpResultBuilder<Device?>(it) {}
                    .build()
                if (!responseData.isSuccess || responseData.data == null) {
                    // Thrown inside flatMap, so subscribers receive it through onError. A missing
                    // error code is reported as -1.
                    throw ServicesException(
                        responseData.errorCode ?: -1,
                        responseData.errorMessage
                    )
                } else {
                    // The UUID is saved before Observable.just runs, so anything reacting to the
                    // emitted Device can already read it.
                    responseData.data?.let { device ->
                        // 保存 设备ID
                        DorlaLioUtils.saveUUID(device.device_uuid)
                    }
                }
                // Data is non-null here because the null case threw above.
                Observable.just(responseData.data)
            }
    }
}
