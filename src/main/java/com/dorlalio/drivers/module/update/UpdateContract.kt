/*
 * Declares the update module's MVP pieces. The view adds no methods. The model returns the version
 * check and the map configure as Observables. The presenter base drives both requests and shows
 * the update dialog.
 */
package com.dorlalio.drivers.module.update

import com.dorlalio.drivers.bean.update.ConfigureBean
import com.dorlalio.drivers.bean.update.UpdateBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface UpdateContract {

    interface UpdateView : BaseView

    interface UpdateModel : BaseModel {
        // 检查版本
        fun requestVersionInfo(): Observable<UpdateBean>

        // 地图配置
        fun requestConfigure(): Observable<ConfigureBean>
    }

    abstract class Presenter(view: UpdateView, model: UpdateModel) :
        BasePresenter<UpdateView, UpdateModel>(view, model) {

        abstract fun requestVersionInfo(
            request_next: Boolean,
            request_package: Boolean,
            show_dialog: Boolean,
            callback: (UpdateBean?) -> Unit
        )

        /**
         * With showNoNewVersion set, the presenter tells the rider when there is no newer version
         * instead of staying silent.
         */
        abstract fun showUpdateVersionDialog(bean: UpdateBean?, showNoNewVersion: Boolean)

        abstract fun requestConfigure()
    }
}
