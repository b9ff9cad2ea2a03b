/*
 * Lets the rider switch between online, busy and offline with a radio group, seeded from the
 * RiderBean passed as the "data" extra. A change goes to the server through
 * InformationPresenter.putRiderStatus. Only in its callback is the choice recorded in mCheckedId,
 * the group re-checked and a SetEvent of type "single" posted on the default EventBus for other
 * screens. Choosing busy first opens a BusyDialog for a reason, and busyTips appends the chosen
 * reason to the busy button's text.
 */
package com.dorlalio.drivers.module.settings.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.databinding.ActivityWorkStatusBinding
import com.dorlalio.drivers.module.information.InformationContract
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.module.settings.BusyDialog
import com.dorlalio.drivers.utils.toResString
import org.greenrobot.eventbus.EventBus

class WorkStatusActivity : DorlaLioActivity<InformationContract.Presenter, ActivityWorkStatusBinding>(),
    InformationContract.InformationView {
    /**
     * Created on the first busy selection and reused afterwards, so its listener is attached once.
     */
    private var busyDialog: BusyDialog? = null
    /**
     * Radio id of the last status the server accepted; the change listener compares against it, so
     * re-selecting the current status, or the re-check done in the success callbacks, sends no
     * request.
     */
    private var mCheckedId = -1

    override fun createPresenter(): InformationContract.Presenter {
        return InformationPresenter(this)
    }

    override fun createViewBinding(): ActivityWorkStatusBinding {
        return ActivityWorkStatusBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Context, status: RiderBean?) {
            val intent = Intent(activity, WorkStatusActivity::class.java)
            intent.putExtra("data", status)
            activity.startActivity(intent)
        }
    }

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.work_status)
        val rider = intent?.getParcelableExtra<RiderBean>("data")
        // A null rider or any status other than 1 or 2 starts on offline. For busy, busy_type "1"
        // and "2" pick a fixed reason, and any other value shows the generic others label.
        when (rider?.status) {
            1 -> {
                get().radioGroup.check(R.id.rbOnline)
            }
            2 -> {
                get().radioGroup.check(R.id.rbBusy)
                when(rider?.busy_type){
                    "1" -> {
                        busyTips(toResString(R.string.having_meal))
                    }
                    "2" -> {
                        busyTips(toResString(R.string.traffic_accident))
                    }
                    else -> {
                        busyTips(toResString(R.string.others))
                    }
                }
            }
            else -> {
                get().radioGroup.check(R.id.rbOffline)
            }
        }

        // Taken after the initial check and before the listener is attached, so seeding the group
        // sends nothing to the server.
        mCheckedId = get().radioGroup.checkedRadioButtonId
        get().radioGroup.setOnCheckedChangeListener { radioGroup, rbId ->
            when (rbId) {
                R.id.rbOnline -> {
                    if (mCheckedId != R.id.rbOnline)
                        setBusyText(1)
                }
                R.id.rbBusy -> {
                    if (mCheckedId != R.id.rbBusy) {
                        if (busyDialog == null) {
                            BusyDialog(this).apply {
                                busyDialog = this
                                setOnSelectedListener { des, type ->
                                    setBusyText(2, des, type)
                                }

                            }
                        }
                        busyDialog?.show()
                    }
                }
                R.id.rbOffline -> {
                    if (mCheckedId != R.id.rbOffline)
                        setBusyText(3)
                }
            }
        }
    }

    /**
     * Any status besides 1 and 2 is handled as offline, and the listener passes 3 for it; desType
     * defaults to 1 and des to empty.
     */
    fun setBusyText(status: Int, des: String = "", desType: Int? = 1) {

        when (status) {
            1 -> {// 在线
                // The busy button's text is reset to the plain busy label right away, before the
                // server replies, which drops any reason shown.
                presenter.putRiderStatus(status, null, null) {
                    mCheckedId = R.id.rbOnline
                    get().radioGroup.check(R.id.rbOnline)
                    EventBus.getDefault().post(SetEvent("single", status))
                }
                get().rbBusy.text = getString(R.string.busy)
            }
            2 -> { // 忙碌
                // The free-text reason is sent only for type 3; for other types only the type goes
                // up. desType.toString becomes busy_type, so 2 becomes "2", the same string form
                // initLogic maps back to a reason.
                presenter.putRiderStatus(status, desType, if (desType==3) des else null) {
                    mCheckedId = R.id.rbBusy
                    get().radioGroup.check(R.id.rbBusy)
                    val setEvent = SetEvent("single", status)
                    setEvent.busy_type = desType.toString()
                    EventBus.getDefault().post(setEvent)
                    busyTips(des)
                }
            }
            else -> { // 离线
                // Here the event is posted before mCheckedId is updated, but both happen before
                // the re-check, so the listener still sees the new id and sends nothing more.
                presenter.putRiderStatus(status, null, null) {
                    EventBus.getDefault().post(SetEvent("single", status))
                    mCheckedId = R.id.rbOffline
                    get().radioGroup.check(R.id.rbOffline)
                }
                get().rbBusy.text = getString(R.string.busy)
            }
        }

    }

    /**
     * For a busy label of 4 characters and des "X", the text is "Busy (X)" and both spans run from
     * index 5 to 8; the true flag makes the size 12 density-independent units. The span starts at
     * the first "(", so a "(" inside the busy label itself would move it earlier.
     */
    private fun busyTips(des: String) {
        val ss = SpannableStringBuilder()
        ss.append(getString(R.string.busy)).append(" (").append(des).append(")")
        val firstIndexOf = ss.indexOf("(")
        ss.setSpan(AbsoluteSizeSpan(12, true), firstIndexOf, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorTextSecondary)), firstIndexOf, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        get().rbBusy.text = ss
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
