/*
 * Declares the device-registration MVP contract. The view adds nothing to BaseView, the model's
 * registerDevice emits the registered Device, and the abstract presenter binds both to
 * BasePresenter.
 */
package com.dorlalio.drivers.module.common.device

import com.dorlalio.drivers.bean.device.Device
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

import io.reactivex.rxjava3.core.Observable

interface DeviceContract {

    interface DeviceView : BaseView {

    }

    interface DeviceModel : BaseModel {
        // 设备注册
        fun registerDevice(): Observable<Device>
    }

    abstract class Presenter(view: DeviceView, model: DeviceModel) :
        BasePresenter<DeviceView, DeviceModel>(view, model) {

    }
}
