/*
 * A search box over a result list that talks to its host through two listeners. Every text change
 * reports the trimmed text to the search listener, and the host answers through setSearchResult
 * with the same keywords. Tapping a result reports its place_id to the select listener. close
 * clears the text, which fires one more search with an empty string, and then calls visible(false)
 * on the view.
 */
package com.dorlalio.drivers.module.location.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.SearchResultItemBean
import com.dorlalio.drivers.databinding.ViewLocationSearchBinding
import com.dorlalio.drivers.utils.visible

/**
 * 地点搜索：输入关键字即搜索，点选结果返回place_id
 */
class LocationSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val bind: ViewLocationSearchBinding
    private var searchListener: ((String) -> Unit)? = null
    private var selectListener: ((String) -> Unit)? = null

    private val resultAdapter = object : BaseQuickAdapter<SearchResultItemBean, BaseViewHolder>(R.layout.item_location_search_list) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItemBean) {
            // The main text falls back to the full description when structured_formatting is
            // missing.
            holder.setText(R.id.tvName, item.structured_formatting?.main_text ?: item.description)
            holder.setText(R.id.tvSubName, item.structured_formatting?.secondary_text)
        }
    }

    init {
        bind = ViewLocationSearchBinding.inflate(LayoutInflater.from(context), this)
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = resultAdapter
        // A tap on a result without a place_id is ignored.
        resultAdapter.setOnItemClickListener { _, _, position ->
            resultAdapter.data[position].place_id?.let { selectListener?.invoke(it) }
        }
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                bind.ivDel.visible(!s.isNullOrEmpty())
                // Called on every edit, including when the box is cleared, so the listener also
                // receives an empty string.
                searchListener?.invoke(s?.toString()?.trim() ?: "")
            }
        })
        bind.ivDel.setOnClickListener { bind.etSearch.setText("") }
        bind.placeHolderView.setOnClickListener { close() }
    }

    fun setOnSearchListener(l: (String) -> Unit) {
        searchListener = l
    }

    fun setOnSelectListener(l: (placeId: String) -> Unit) {
        selectListener = l
    }

    /**
     * A result for keywords that are no longer in the box is ignored.
     */
    fun setSearchResult(keywords: String, list: List<SearchResultItemBean>?) {
        // For example, an answer for "park" that arrives after the user has typed "parks" is
        // dropped. The box text is trimmed the same way as the keyword sent out, so trailing
        // spaces cause no mismatch.
        if (keywords != bind.etSearch.text.toString().trim()) return
        resultAdapter.setList(list)
        // The empty hint shows only for a non-empty keyword with no results. An empty keyword
        // never shows it.
        bind.tvEmpty.visible(keywords.isNotEmpty() && list.isNullOrEmpty())
    }

    fun close() {
        bind.etSearch.setText("")
        visible(false)
    }
}
