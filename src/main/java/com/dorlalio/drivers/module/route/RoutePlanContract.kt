/*
 * Declares the route plan contract: the model fetches one RouteOrderBean, the presenter requests
 * it with a refresh flag, and the view gets the bean, possibly null, with that flag in updateList.
 */
package com.dorlalio.drivers.module.route

import com.dorlalio.drivers.bean.route.RouteOrderBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface RoutePlanContract {

    interface View : BaseView {
        fun updateList(routeOrder: RouteOrderBean?, isRefresh: Boolean)
    }

    interface Model : BaseModel {
        fun getRouteOrders(): Observable<RouteOrderBean>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        /**
         * 当前所有订单（取、送）的路线数据
         */
        abstract fun requestRouteOrders(isRefresh: Boolean)
    }
}
