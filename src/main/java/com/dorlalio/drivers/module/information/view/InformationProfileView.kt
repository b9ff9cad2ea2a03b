/*
 * Renders a white, vertical editor for the rider's profile text, capped at 44 characters with a
 * live "length/44" counter. A text watcher updates the counter and enables submit only while the
 * field is non-empty. Submit sends the trimmed text through the InformationPresenter, and the
 * success lambda broadcasts it on the default EventBus as a SetEvent tagged "single" before
 * calling finish on the view's context. The presenter must be set through setPresenter or the
 * public field before submit does anything.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.databinding.ViewInformationProfileBinding
import com.dorlalio.drivers.module.information.InformationContract
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.utils.finish
import org.greenrobot.eventbus.EventBus

class InformationProfileView : LinearLayout {

    var presenter: InformationPresenter? = null
    lateinit var bind: ViewInformationProfileBinding

    constructor(context: Context?) : super(context) {
        bind = ViewInformationProfileBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context!!, R.color.white))

        // LengthFilter truncates any input beyond 44 characters, typed or pasted, so the counter
        // never goes past 44/44.
        bind.editProfile.filters = arrayOf(InputFilter.LengthFilter(44))
        bind.editProfile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                bind.tvNumber.text = "${s?.length}/44"
                // The check uses the untrimmed text, so spaces alone enable the button even though
                // the value sent is trimmed to empty.
                bind.tvSubmit.isEnabled = bind.editProfile.text.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        bind.tvSubmit?.setOnClickListener {
            // The text is trimmed for the request and read and trimmed again for the event, so
            // both carry the same value unless the field changes in between.
            presenter?.putRiderDesc(bind.editProfile.text.toString().trim()) {
                EventBus.getDefault().post(SetEvent("single").apply {
                    value = bind.editProfile.text.toString().trim()
                })
                this@InformationProfileView.context.finish()
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, for XML inflation.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewInformationProfileBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ColorDrawable(ContextCompat.getColor(context!!, R.color.white))

        bind.editProfile.filters = arrayOf(InputFilter.LengthFilter(44))
        bind.editProfile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                bind.tvNumber.text = "${s?.length}/44"
                bind.tvSubmit.isEnabled = bind.editProfile.text.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        bind.tvSubmit?.setOnClickListener {
            presenter?.putRiderDesc(bind.editProfile.text.toString().trim()) {
                EventBus.getDefault().post(SetEvent("single").apply {
                    value = bind.editProfile.text.toString().trim()
                })
                this@InformationProfileView.context.finish()
            }
        }
    }

    fun setPresenter(p: InformationContract.Presenter) {
        // Casts to InformationPresenter; any other implementation makes this throw
        // ClassCastException.
        this.presenter = p as InformationPresenter
    }

    fun setData(profile: String) {
        // setText fires the watcher, so the counter and submit state match the loaded profile, and
        // the length filter cuts text longer than 44 characters.
        bind.editProfile.setText(profile)
    }
}
