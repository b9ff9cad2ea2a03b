/*
 * Shows a picker dialog where a rider chooses online, busy or offline and submits the choice.
 * Construction inflates the layout and sets mStatus from signStatus or riderBean, then marks the
 * matching check icon. Row clicks update mStatus, mDes and mDesType; the busy row gets its reason
 * through a BusyDialog. Confirm sends these three fields through mainPresenter, and only its
 * success callback posts a SetEvent, shows a toast and closes the dialogs.
 */
package com.dorlalio.drivers.module.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.BasePickerView
import com.blankj.utilcode.util.StringUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.module.main.MainPresenter
import com.dorlalio.drivers.module.settings.BusyDialog
import com.dorlalio.drivers.utils.getDecorView
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import org.greenrobot.eventbus.EventBus

class WorkStatusPickerView(
    context: Context,
    var riderBean: RiderBean?,
    var signStatus: Int? = null
) : BasePickerView(context) {

    var mainPresenter: MainPresenter? = null
    /**
     * Status codes used throughout are 1 online, 2 busy and 3 offline; selectImageVisible and
     * requestBusy branch on exactly these values.
     */
    var mStatus = 1
    var mDes: String? = ""
    var mDesType: Int? = 1

    init {
        // Assigned before initView runs, because initView writes decorView into these options and
        // calls setOutSideCancelable.
        mPickerOptions = PickerOptions(1)
        initView(context)
    }

    private var busyDialog: BusyDialog? = null

    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    private fun initView(context: Context) {
        run {
            initViews()
            initAnim()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_work_status, contentContainer)
            mPickerOptions.decorView = view.getDecorView(context as? Activity)
            setOutSideCancelable(true)

            // A non-null signStatus overrides the rider's own status; with neither value present
            // the dialog opens as offline (3).
            mStatus = riderBean?.status ?: 3
            signStatus?.let {
                mStatus = it
            }
            selectImageVisible(view, mStatus)
            if (mStatus == 2) {
                // busy_type "1" or "2" maps to a named reason; any other value, including null,
                // shows the generic others label.
                mDes = when (riderBean?.busy_type) {
                    "1" -> R.string.having_meal.toResString()
                    "2" -> R.string.traffic_accident.toResString()
                    else -> R.string.others.toResString()
                }
                // A non-numeric busy_type keeps the current mDesType; for example "x" gives
                // toIntOrNull() null, so mDesType stays 1.
                mDesType = riderBean?.busy_type?.toIntOrNull() ?: mDesType
                busyTips(context, view, mDes)
            }

            // Consume clicks on the content so they don't reach the outside-cancel area
            view.setOnClickListener { }
            view.findViewById<View>(R.id.onlineLayout)?.setOnClickListener {
                mStatus = 1
                mDes = null
                mDesType = null
                selectImageVisible(view, mStatus)
            }
            view.findViewById<View>(R.id.busyLayout)?.setOnClickListener {
                // The BusyDialog is built once and reused. Its listener sets the busy fields only
                // when a reason is picked, so closing it without a choice keeps the earlier
                // status.
                if (busyDialog == null) {
                    busyDialog = BusyDialog(context).apply {
                        setOnSelectedListener { desc: String, type: Int ->
                            busyTips(context, view, desc)
                            mStatus = 2
                            mDes = desc
                            mDesType = type
                        }
                    }
                }
                // Refreshing the icons on dismiss covers both outcomes: after a pick the busy
                // check shows, and after a cancel the earlier check is restored.
                busyDialog?.setOnDismissListener {
                    selectImageVisible(view, mStatus)
                }
                busyDialog?.show()
            }
            view.findViewById<View>(R.id.offlineLayout)?.setOnClickListener {
                mStatus = 3
                mDes = null
                mDesType = null
                selectImageVisible(view, mStatus)
            }
            view.findViewById<View>(R.id.commonConfirmCancel)?.setOnClickListener {
                busyDialog?.dismiss()
                dismiss()
            }
            // Unlike the other rows, this lookup has no null-safe call, so the layout must contain
            // commonConfirmConfirm.
            view.findViewById<View>(R.id.commonConfirmConfirm).setOnClickListener {
                // mainPresenter is set from outside this class; while it is null the safe call
                // skips the request and the dialog stays open.
                requestBusy(mStatus, mDes, mDesType)
            }
        }
    }

    private fun selectImageVisible(view: View, status: Int) {
        view.findViewById<View>(R.id.ivOnline)?.visible(status == 1)
        view.findViewById<View>(R.id.ivBusy)?.visible(status == 2)
        view.findViewById<View>(R.id.ivOffline)?.visible(status == 3)
    }

    private fun requestBusy(status: Int, des: String? = null, desType: Int? = 1) {
        // The event, toast and dismissals run only inside this callback, so the dialog stays open
        // until the presenter invokes it.
        mainPresenter?.putRiderStatus(status, desType, des) {
            EventBus.getDefault().post(SetEvent("single", status))
            val busyType = when (status) {
                1 -> {
                    R.string.online_toast.toResString()
                }

                2 -> {
                    // The toast is chosen by comparing the mDes text with localized strings, not
                    // by mDesType; text that matches neither falls through to the other-reason
                    // toast.
                    if (mDes == R.string.having_meal.toResString()) R.string.busy_eating_toast.toResString()
                    else if (mDes == R.string.traffic_accident.toResString()) R.string.busy_traffic_toast.toResString()
                    else R.string.busy_other_toast.toResString()
                }

                else -> {
                    R.string.offline_toast.toResString()
                }
            }
            showToast(busyType)
            busyDialog?.dismiss()
            dismiss()
        }
    }

    private fun busyTips(context: Context, view: View, des: String?) {
        val builder = SpannableStringBuilder()
        builder.append(StringUtils.getString(R.string.busy)).append(" (").append(des).append(")")
        // Both spans start at the opening parenthesis, so only "(reason)" is drawn at 12sp in the
        // secondary color, while the busy label keeps the TextView's style.
        val subText = builder.indexOf("(")
        builder.setSpan(AbsoluteSizeSpan(12, true), subText, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorTextSecondary)),
            subText,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.findViewById<TextView>(R.id.tvBusy)?.text = builder
    }
}
