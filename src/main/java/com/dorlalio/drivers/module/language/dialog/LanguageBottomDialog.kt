/*
 * Fills its list from local storage on each show and never sends a request. A pick can only switch
 * the language once a presenter has been handed in through initLanguagePresenter. That presenter's
 * view then handles what follows the switch.
 */
package com.dorlalio.drivers.module.language.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioConstant
import com.dorlalio.drivers.databinding.DialogLanguageBottomBinding
import com.dorlalio.drivers.module.language.LanguageAdapter
import com.dorlalio.drivers.module.language.LanguagePresenter
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

/**
 * Language choice at the bottom of the login screen. It lists the saved languages; picking
 * another one switches through the presenter, whose view reloads the screen.
 */
class LanguageBottomDialog(private val activity: Activity) :
    DorlaLioBaseDialog2<DialogLanguageBottomBinding>(activity, R.style.bottom_dialog) {

    /**
     * Null until initLanguagePresenter runs; while it is null, a pick only closes the dialog.
     */
    private var languagePresenter: LanguagePresenter? = null
    private val adapter by lazy { LanguageAdapter() }

    override fun isShowBottom() = true
    override fun initWidthMargin() = 0

    override fun initViewBinding(): DialogLanguageBottomBinding {
        return DialogLanguageBottomBinding.inflate(layoutInflater)
    }

    fun initLanguagePresenter(presenter: LanguagePresenter) {
        languagePresenter = presenter
    }

    override fun initLogic() {
        super.initLogic()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = adapter
        // dismiss runs before any check, so every tap closes the dialog. This includes a row
        // without a locale and the language already in use.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            val locale = adapter.data[position].locale ?: return@setOnItemClickListener
            if (locale != DorlaLioLanguageUtils.getLanguage(activity)) {
                languagePresenter?.updateLanguage(locale)
            }
        }
        viewBinding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // Reloaded on each show, so a list saved since the last showing appears. An empty saved
        // list falls back to DorlaLioConstant.defaultLanguageList, as the presenter's
        // savedLanguages does.
        adapter.setList(DorlaLioUtils.getLanguageList().ifEmpty { DorlaLioConstant.defaultLanguageList })
    }
}
