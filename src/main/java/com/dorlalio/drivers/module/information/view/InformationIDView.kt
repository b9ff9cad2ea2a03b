/*
 * Collects an identity name, an ID number and one photo URL, then hands them on. Tapping the photo
 * while the submit button is visible opens a CentreSelectDialog and passes only the chosen item
 * index to the listener from setDialogListener; the photo URL itself arrives through setUserImage.
 * Text watchers, setUserImage and setType all apply the same rule, so submit is enabled only when
 * the name, the number and the URL are all non-empty. Submitting packs the three values into a
 * SettleInBean, posts it on the default EventBus inside a "settleIn" SetEvent, then calls
 * finish(context). setType switches between editable and read-only display, and setData fills the
 * view from RiderBean.verify.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.settle.SettleInBean
import com.dorlalio.drivers.databinding.ViewInformationIdentityBinding
import com.dorlalio.drivers.module.common.dialog.CentreSelectDialog
import com.dorlalio.drivers.utils.finish
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.visible
import org.greenrobot.eventbus.EventBus

class InformationIDView : LinearLayout {
    lateinit var bind: ViewInformationIdentityBinding
    /**
     * Set by setUserImage or setData; submit stays disabled while this is null or empty, and
     * createSettle sends it as id_img.
     */
    private var url: String? = null
    /**
     * Receives the dialog item index; while null, a pick only closes the dialog.
     */
    private var listener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        bind = ViewInformationIdentityBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
        bind.ivPositive.setOnClickListener {
            // Submit visibility serves as the edit-mode flag set by setType, so in read-only mode
            // taps on the photo do nothing.
            if (bind.tvSubmit.visibility == View.VISIBLE) {
                val dialog = CentreSelectDialog(
                    context,
                    context.resources.getStringArray(R.array.picture_selection)
                )
                dialog.show()
                dialog.setTitle(context.getString(R.string.upload_photo))
                dialog.setOnItemListener { i: Int, _: String ->
                    dialog.dismiss()
                    listener?.invoke(i)
                }
            }
        }
        // Each field gets its own watcher instance; any edit re-runs checkStatus.
        bind.inPutCustomer.editView.addTextChangedListener(textWatcher())
        bind.inPutIdentity.editView.addTextChangedListener(textWatcher())
        bind.tvSubmit.setOnClickListener {
            createSettle()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewInformationIdentityBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
        bind.ivPositive.setOnClickListener {
            if (bind.tvSubmit.visibility == View.VISIBLE) {
                val dialog = CentreSelectDialog(
                    context,
                    context.resources.getStringArray(R.array.picture_selection)
                )
                dialog.show()
                dialog.setTitle(context.getString(R.string.upload_photo))
                dialog.setOnItemListener { i: Int, _: String ->
                    dialog.dismiss()
                    listener?.invoke(i)
                }
            }
        }
        bind.inPutCustomer.editView.addTextChangedListener(textWatcher())
        bind.inPutIdentity.editView.addTextChangedListener(textWatcher())
        bind.tvSubmit.setOnClickListener {
            createSettle()
        }
    }

    private fun createSettle() {
        val bean = SettleInBean()
        bean.id_name = bind.inPutCustomer?.inputText
        bean.id_number = bind.inPutIdentity?.inputText
        bean.id_img = url

        // The bean is posted before finish(context) runs.
        val event = SetEvent("settleIn")
        event.settleInBean = bean
        EventBus.getDefault().post(event)
        finish(context)
    }

    private fun textWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkStatus()
            }
        }
    }

    private fun checkStatus() {
        // Example: name "A", number "1" and url null give false, so submit is disabled; once a URL
        // is stored, all three are non-empty and it turns true.
        bind.tvSubmit.isEnabled = !(
                bind.inPutCustomer.editContent.isNullOrEmpty()
                        || bind.inPutIdentity.editContent.isNullOrEmpty()
                        || url.isNullOrEmpty()
                )
    }

    fun setUserImage(url: String) {
        LogUtils.d(url)
        this.url = url
        bind.ivPositive.load(
            url.formatCDN("!326x220.jpg"),
            R.mipmap.identity_camera
        )
        // Same rule as checkStatus, but it tests the non-null parameter, so only emptiness matters
        // here.
        bind.tvSubmit.isEnabled = !(
                bind.inPutCustomer.editContent.isNullOrEmpty()
                        || bind.inPutIdentity.editContent.isNullOrEmpty()
                        || url.isEmpty()
                )
    }

    fun setDialogListener(l: (Int) -> Unit) {
        listener = l
    }

    fun setType(edit: Boolean) {
        bind.successLayout.visible(!edit)
        bind.tvSubmit.visible(edit)
        bind.inPutCustomer.editAble = edit
        bind.inPutIdentity.editAble = edit
        // Switching modes does not change the fields, so the button state is recomputed to match
        // their current content.
        checkStatus()
    }

    fun setData(rider: RiderBean) {
        bind.inPutCustomer?.inputText = rider.verify?.id_name ?: ""
        bind.inPutIdentity?.inputText = rider.verify?.id_number ?: ""
        bind.ivPositive.load(
            rider.verify?.id_img?.formatCDN("!326x220.jpg"), R.mipmap.identity_camera
        )
        // No enable check runs after url changes here; the button follows the next checkStatus
        // call, such as from setType or a text edit.
        url = rider.verify?.id_img
    }
}
