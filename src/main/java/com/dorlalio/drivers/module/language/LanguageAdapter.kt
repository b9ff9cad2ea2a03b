/*
 * Binds each LanguageBean row to a flag, a name and a tick. The tick is worked out again on every
 * bind by comparing the row's locale with the language DorlaLioLanguageUtils reports for the
 * adapter's context.
 */
package com.dorlalio.drivers.module.language

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.LanguageBean
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.visible

/**
 * Language rows with their flag and name; the current language is ticked.
 */
class LanguageAdapter : BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_recycler_language_list) {

    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        // Only three locale codes match exactly. A null locale, zh_cn or any unknown code falls to
        // the last branch and shows the Chinese flag and name.
        val (icon, name) = when (item.locale) {
            "en_us" -> R.mipmap.icon_en to R.string.english
            "km_kh" -> R.mipmap.icon_km to R.string.cambodian
            "lo_la" -> R.mipmap.icon_lo to R.string.lo
            else -> R.mipmap.icon_cn to R.string.chinese
        }
        holder.getView<ImageView>(R.id.ivIcon).setImageResource(icon)
        holder.setText(R.id.tvText, name)
        holder.getView<ImageView>(R.id.ivSelect)
            .visible(item.locale == DorlaLioLanguageUtils.getLanguage(context))
    }
}
