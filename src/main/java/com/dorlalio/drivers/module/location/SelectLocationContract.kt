/*
 * MVP contract that binds this screen's presenter to its View and Model types; neither interface
 * adds members beyond its base.
 */
package com.dorlalio.drivers.module.location

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface SelectLocationContract
{
    abstract class Presenter(v:View,m:Model) : BasePresenter<SelectLocationContract.View, SelectLocationContract.Model>(v,m)

    interface Model: BaseModel
    {

    }

    interface View: BaseView
    {

    }
}
