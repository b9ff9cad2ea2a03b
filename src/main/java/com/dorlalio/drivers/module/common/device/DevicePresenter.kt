package com.dorlalio.drivers.module.common.device

import com.dorlalio.drivers.bean.device.Device
import com.dorlalio.drivers.module.common.rx.DefaultErrorConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Registers the device; DeviceModel keeps the device_uuid the server gives.
 */
class DevicePresenter(view: DeviceContract.DeviceView) : DeviceContract.Presenter(view, DeviceModel()) {

    /**
     * [callback] gets the registered device, or null when registration failed.
     */
    fun registerDevice(callback: (Device?) -> Unit) {
        mModel.registerDevice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, object : DefaultErrorConsumer(mView, false) {
                override fun accept(it: Throwable) {
                    super.accept(it)
                    callback(null)
                }
            })
    }
}
