/*
 * Shows and submits a driver's bank account form: a bank chosen from a picker, plus sub-branch,
 * name and account fields. Bank options are loaded lazily from the presenter, and the picker built
 * from them is cached. Each text change and each picker selection runs checkStatus, which enables
 * submit only when all four values are present. Saving resolves a bank id, posts the fields
 * through the presenter and, on success, posts a SetEvent and finishes the hosting screen.
 */
package com.dorlalio.drivers.module.information.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.BankItemBean
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.BankBean
import com.dorlalio.drivers.databinding.ViewInformationBankBinding
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.utils.finish
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toIntValue
import com.dorlalio.drivers.utils.toResColor
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.drivers.widget.CustomOptionsPickerBuilder
import org.greenrobot.eventbus.EventBus

class InformationBankView : LinearLayout, TextWatcher {

    lateinit var bind: ViewInformationBankBinding

    private var bankList: List<BankItemBean>? = null
    /**
     * Set by the picker, or looked up by name during save when it is still empty.
     */
    private var bankId: String? = null

    private var bankPickerView: OptionsPickerView<BankItemBean>? = null

    /**
     * While this is null, loading banks and saving do nothing.
     */
    var presenter: InformationPresenter? = null

    constructor(context: Context) : super(context) {
        bind = ViewInformationBankBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        background =
            ColorDrawable(ContextCompat.getColor(context, R.color.common_activity_bg))

        //点击事件
        bind.iivBank.setOnClickListener {
            chooseBank()
        }

        // Caps the sub-branch at 20 characters; assigning the array replaces any filters already
        // on the field.
        bind.inputSubBank.getEdit().filters = arrayOf(InputFilter.LengthFilter(20))
        // Each edit in these fields re-runs checkStatus through afterTextChanged.
        bind.inputSubBank?.getEdit()?.addTextChangedListener(this)
        bind.inputName?.getEdit()?.addTextChangedListener(this)
        bind.inputAccount?.getEdit()?.addTextChangedListener(this)
        bind.tvSubmit?.setOnClickListener { onSave() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewInformationBankBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        background =
            ColorDrawable(ContextCompat.getColor(context, R.color.common_activity_bg))

        //点击事件
        bind.iivBank.setOnClickListener {
            chooseBank()
        }

        bind.inputSubBank.getEdit().filters = arrayOf(InputFilter.LengthFilter(20))
        bind.inputSubBank?.getEdit()?.addTextChangedListener(this)
        bind.inputName?.getEdit()?.addTextChangedListener(this)
        bind.inputAccount?.getEdit()?.addTextChangedListener(this)
        bind.tvSubmit?.setOnClickListener { onSave() }
    }

    /**
     * Fills the form from a saved account, then passes !isEnabled to visible for the submit
     * button; when all four values are filled, the text fields and the bank row are also locked.
     */
    fun setType(edit: Boolean, bank: BankBean?) {
        bind.iivBank.rightTitle = bank?.type
        bind.inputSubBank?.inputText = bank?.subbranch
        bind.inputName?.inputText = bank?.bank_name
        bind.inputAccount?.inputText = bank?.bank_no

        checkStatus()

        bind.tvSubmit?.run { visible(!isEnabled) }
        if (bind.tvSubmit.isEnabled) {
            bind.inputSubBank?.setInputAble(false)
            bind.inputName?.setInputAble(false)
            bind.inputAccount?.setInputAble(false)
            bind.iivBank.isClickable = false
        }
    }

    /**
     * Caches the presenter's list and then runs the callback, so callers can retry their own
     * action once data is present.
     */
    private fun listBanks(callback: () -> Unit) {
        presenter?.listBanks {
            bankList = it
            callback()
        }
    }

    /**
     * The picker is built once with the list present at that moment and is reused afterwards;
     * choosing index n stores item n's id and bank name, then rechecks the form.
     */
    private fun chooseBank() {
        if (bankList.isNullOrEmpty()) {
            listBanks { chooseBank() }
            return
        }
        if (bankPickerView == null) {
            bankPickerView = CustomOptionsPickerBuilder(
                context,
                toResString(R.string.bank_name_select),
                OnOptionsSelectListener { options1, _, _, _ ->
                    bankId = bankList?.get(options1)?.id?.toString()
                    bind.iivBank.rightTitle = bankList?.get(options1)?.bank_name
                    checkStatus()
                })
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setTextColorCenter(toResColor(R.color.colorAccent))
                .setDividerColor(toResColor(R.color.colorDivider))
                .setLineSpacingMultiplier(3f)
                .build()
            bankPickerView?.setPicker(bankList)
        }
        bankPickerView?.show()
    }

    /**
     * Because inputText is trimmed, a field holding only spaces counts as empty and keeps submit
     * disabled.
     */
    private fun checkStatus() {
        bind.tvSubmit?.isEnabled = !(TextUtils.isEmpty(bind.iivBank.rightTitle) ||
                TextUtils.isEmpty(bind.inputSubBank?.inputText) ||
                TextUtils.isEmpty(bind.inputName?.inputText) ||
                TextUtils.isEmpty(bind.inputAccount?.inputText))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        checkStatus()
    }

    /**
     * The list is needed because a form filled by setType has a bank name but no id.
     */
    private fun onSave() {
        if (bankList.isNullOrEmpty()) {
            listBanks { onSave() }
            return
        }
        val bankName = bind.iivBank.rightTitle?.trim()?.toString() ?: ""
        // Matches on trimmed names without stopping, so with duplicate names the last match wins;
        // for example, a title of 'Bank A ' matches an item named ' Bank A'.
        if (bankId.isNullOrEmpty()) {
            bankList?.forEach {
                if (it.bank_name?.trim() == bankName) {
                    bankId = it.id?.toString()
                }
            }
        }
        //请求保存接口
        val map = hashMapOf(
            "bank_id" to (bankId ?: "0").toIntValue(),
            "type" to bankName,
            "subbranch" to bind.inputSubBank.inputText,
            "bank_no" to bind.inputAccount.inputText,
            "bank_name" to bind.inputName.inputText
        )
        // With no match the id falls back to "0"; the picked bank name is sent as "type" and the
        // name field as "bank_name".
        presenter?.postBank(map) {
            showToast(this, toResString(R.string.toast_edit_success))
            EventBus.getDefault().post(SetEvent("bank"))
            context.finish()
        }
    }

}
