/*
 * Declares the MVP view, model and presenter types for the detail screen, none adding anything to
 * its base.
 */
package com.dorlalio.drivers.module.violation.detail

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface ViolationDetailContract {

    interface View : BaseView

    interface Model : BaseModel

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m)

}
