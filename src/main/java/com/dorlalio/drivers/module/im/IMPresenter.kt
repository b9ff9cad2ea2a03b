package com.dorlalio.drivers.module.im

import com.dorlalio.drivers.bean.im.IMParams

/**
 * Minimal form: hands the params on as given; the IM work adds the token and order data.
 */
class IMPresenter(view: IMContract.IMView) : IMContract.Presenter(view, IMModel()) {

    override fun requestIMData(
        imParams: IMParams,
        isChat: Boolean,
        showLoading: Boolean,
        callback: (IMParams?) -> Unit
    ) {
        callback(imParams)
    }
}
