/*
 * Reuses the confirm dialog with only its confirm button, hiding cancel and the divider after the
 * parent wires clicks; outSide decides whether outside touches or cancelling close it.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import android.view.View

class CommonSingleBtnDialog @JvmOverloads constructor(context: Context, var outSide: Boolean = true) : CommonConfirmDialog(context) {
    override fun initLogic() {
        super.initLogic()

        commonConfirmCancel.visibility = View.GONE
        viewBinding.commonConfirmBtn.commonConfirmLine.visibility = View.GONE

    }

    override fun canceledOnTouchOutside(): Boolean {
        return outSide
    }

    override fun cancelable(): Boolean {
        return outSide
    }

}
