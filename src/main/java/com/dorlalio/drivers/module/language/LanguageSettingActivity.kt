/*
 * Shows the language list in a RecyclerView and switches the app language on a tap. initData asks
 * the presenter for the list, and a tap on a different locale calls updateLanguage. The presenter
 * then reports back through updateLanguageResult, which restarts the app.
 */
package com.dorlalio.drivers.module.language

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityLanguageSettingBinding
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils

/**
 * 语言设置
 * Picking another language switches it and starts the app again from the home screen, so
 * every screen loads in it.
 */
class LanguageSettingActivity :
    DorlaLioActivity<LanguageContract.Presenter, ActivityLanguageSettingBinding>(),
    LanguageContract.LanguageBaseView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LanguageSettingActivity::class.java))
        }
    }

    private val adapter by lazy { LanguageAdapter() }

    override fun createPresenter(): LanguageContract.Presenter {
        return LanguagePresenter(this)
    }

    override fun createViewBinding(): ActivityLanguageSettingBinding {
        return ActivityLanguageSettingBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.title_language)
        get().recyclerView.layoutManager = LinearLayoutManager(this)
        get().recyclerView.adapter = adapter
        // Rows without a locale are ignored. Tapping the language already in use does nothing, so
        // no restart happens.
        adapter.setOnItemClickListener { _, _, position ->
            val locale = adapter.data[position].locale ?: return@setOnItemClickListener
            if (locale != DorlaLioLanguageUtils.getLanguage(this)) {
                presenter.updateLanguage(locale)
            }
        }
    }

    override fun initData() {
        // The presenter also calls back when the request fails, passing the saved or built-in
        // list, so the list is filled either way.
        presenter.listLanguage { adapter.setList(it) }
    }

    override fun updateLanguageResult(success: Boolean, obj: Any?) {
        if (success) {
            // Every activity is finished before the home screen starts, so no screen stays on the
            // old language. This activity, already told to finish, is still the context for that
            // start. A false result leaves the screen as it is.
            ActivityUtils.finishAllActivities()
            MainActivity.start(this)
        }
    }
}
