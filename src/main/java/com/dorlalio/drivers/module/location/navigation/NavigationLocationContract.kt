/*
 * Declares the MVP Model, View and Presenter types for the navigation screen. Presenter binds a
 * View to a Model through BasePresenter.
 */
package com.dorlalio.drivers.module.location.navigation

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface NavigationLocationContract {

    interface Model : BaseModel

    interface View : BaseView

    abstract class Presenter(
        v: View,
        m: Model
    ) : BasePresenter<View, Model>(v, m)
}
