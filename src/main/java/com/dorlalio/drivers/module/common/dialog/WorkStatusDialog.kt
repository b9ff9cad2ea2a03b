/*
 * Lets a rider pick online (1), busy (2) or offline (3) in a bottom sheet and sends the choice
 * through MainPresenter. initLogic seeds the selection from riderBean or signStatus. The three row
 * taps rewrite the shared mStatus, mDes and mDesType fields, which the confirm button later passes
 * to requestBusy. Picking busy opens a BusyDialog that fills in the reason. When putRiderStatus
 * calls back, the dialog posts a SetEvent, shows a toast chosen from the status and reason, and
 * closes itself and the BusyDialog.
 */
package com.dorlalio.drivers.module.common.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import com.blankj.utilcode.util.StringUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.databinding.DialogWorkStatusBinding
import com.dorlalio.drivers.module.main.MainPresenter
import com.dorlalio.drivers.module.settings.BusyDialog
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

import org.greenrobot.eventbus.EventBus

/**
 * 工作状态弹框
 */
class WorkStatusDialog(
    context: Context,
    var riderBean: RiderBean?,
    var signStatus: Int? = null,
) :
    DorlaLioBaseDialog2<DialogWorkStatusBinding>(context, R.style.bottom_dialog) {
    /**
     * Must be assigned before confirm is tapped; while it is null, requestBusy skips the call and
     * the dialog stays open.
     */
    var mainPresenter: MainPresenter? = null

    override fun isShowBottom() = true
    override fun initWidthMargin() = 0

    override fun initViewBinding(): DialogWorkStatusBinding {
        return DialogWorkStatusBinding.inflate(layoutInflater)
    }

    var mStatus = 1
    var mDes: String? = ""
    var mDesType: Int? = 1
    override fun initLogic() {
        super.initLogic()
        // A non-null signStatus wins over riderBean.status; with neither, the dialog starts as
        // online (1).
        mStatus = riderBean?.status ?: 1
        signStatus?.let {
            mStatus = it
        }
        selectImageVisible(mStatus)
        if (mStatus == 2) {
            val status = riderBean?.busy_type
            // busy_type "1" and "2" map to their own reasons and anything else, null included,
            // maps to others; mDesType becomes the parsed number, so "2" gives 2 and null gives
            // null.
            val des = when (status) {
                "1" -> {
                    toResString(R.string.having_meal)
                }
                "2" -> {
                    toResString(R.string.traffic_accident)
                }
                else -> {
                    toResString(R.string.others)
                }
            }
            // mDes holds the same localized string that requestBusy compares against to pick the
            // busy toast.
            mDes = des
            mDesType = status?.toIntOrNull()
            busyTips(des)
        }

        //在线
        viewBinding.onlineLayout?.setOnClickListener {
            mStatus = 1
            selectImageVisible(1)
            mDes = null
            mDesType = null
        }
        //繁忙
        viewBinding.busyLayout?.setOnClickListener {
            // The BusyDialog is built once and reused on later taps, so its selection listener is
            // attached only the first time.
            if (busyDialog == null) {
                busyDialog = BusyDialog(context).apply {
                    setOnSelectedListener { des, desType ->
                        busyTips(des)
                        mStatus = 2
                        mDes = des
                        mDesType = desType
                    }
                }
            }
            // The selection listener does not redraw the icons; this dismiss hook does, so closing
            // BusyDialog without choosing leaves the earlier status checked.
            busyDialog?.setOnDismissListener {
                selectImageVisible(mStatus)
            }
            busyDialog?.show()
        }
        //离线
        viewBinding.offlineLayout?.setOnClickListener {
            mStatus = 3
            selectImageVisible(3)
            mDes = null
            mDesType = null
        }

        //取消
        viewBinding.commonConfirmCancel?.setOnClickListener {
            busyDialog?.dismiss()
            dismiss()
        }

        viewBinding.commonConfirmConfirm?.setOnClickListener {
            requestBusy(mStatus, mDes, mDesType)
        }
    }

    //根据状态显示选中图标
    private fun selectImageVisible(status: Int) {
        viewBinding.ivOnline.visible(status == 1)
        viewBinding.ivBusy.visible(status == 2)
        viewBinding.ivOffline.visible(status == 3)
    }

    /**
     * 请求API更新状态
     */
    private fun requestBusy(status: Int, des: String? = null, desType: Int? = 1) {
        // Everything below runs only when putRiderStatus invokes the callback.
        mainPresenter?.putRiderStatus(status, desType, des) {
            EventBus.getDefault().post(SetEvent("single", status))
            val message = when (status) {
                1 -> {
                    toResString(R.string.online_toast)
                }
                2 -> {
                    // This matches the mDes field, not the des argument, by exact string against
                    // the localized reasons; any other text gets the generic busy toast.
                    when (mDes) {
                        toResString(R.string.having_meal) -> {
                            toResString(R.string.busy_eating_toast)
                        }
                        toResString(R.string.traffic_accident) -> {
                            toResString(R.string.busy_traffic_toast)
                        }
                        else -> {
                            toResString(R.string.busy_other_toast)
                        }
                    }
                }
                else -> {
                    toResString(R.string.offline_toast)
                }
            }
            showToast(this, message)
            busyDialog?.dismiss()
            dismiss()
        }
    }

    internal var busyDialog: BusyDialog? = null
    private fun busyTips(des: String) {
        val span = SpannableStringBuilder()
        span.append(StringUtils.getString(R.string.busy))
            .append(" (")
            .append(des)
            .append(")")
        // Both spans start at the first "(" and run to the end. For example, a four-character busy
        // label puts "(" at index 5, so only "(reason)" is drawn at 12dp in the secondary text
        // color.
        span.setSpan(
            AbsoluteSizeSpan(12, true),
            span.indexOf("("),
            span.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorTextSecondary)),
            span.indexOf("("),
            span.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        viewBinding.tvBusy.text = span
    }
}
