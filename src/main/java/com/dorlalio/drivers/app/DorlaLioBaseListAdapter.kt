package com.dorlalio.drivers.app

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.classic.common.MultipleStatusView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A paged list: pulling the refresh layout asks for the first page, reaching the end asks for the
 * next ([OnTaskListener.onTask] with isRefresh true/false); [setResult] puts the page in, and an
 * empty first page shows the status view's empty state.
 */
abstract class DorlaLioBaseListAdapter<T>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoadMoreModule {

    interface OnTaskListener {
        fun onTask(isRefresh: Boolean, extra: Any?)
    }

    private var taskListener: OnTaskListener? = null
    private var statusView: MultipleStatusView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /** True while the next page is being asked for. */
    private var loadingMore = false

    /** Whether the list asks for more pages at its end. */
    open fun enableLoadMore(): Boolean = true

    /**
     * A list with a task asks for its next page at its end, unless it opts out: the load-more
     * listener turns load-more on, and so does every new list while it is set.
     */
    fun setOnTaskListener(listener: OnTaskListener?) {
        taskListener = listener
        if (listener != null && enableLoadMore()) loadMoreModule.setOnLoadMoreListener {
            loadingMore = true
            taskListener?.onTask(false, null)
        }
    }

    fun setMultipleStatusView(view: MultipleStatusView?) {
        statusView = view
    }

    fun setRefreshLayout(layout: SmartRefreshLayout?) {
        refreshLayout = layout
        layout?.setOnRefreshListener {
            loadingMore = false
            taskListener?.onTask(true, null)
        }
    }

    fun finishRefresh() {
        refreshLayout?.finishRefresh()
    }

    /**
     * A page of results: the first page replaces the list, a next page is added; an empty or null
     * next page ends loading.
     */
    fun setResult(list: List<T>?) {
        finishRefresh()
        if (loadingMore) {
            loadingMore = false
            if (list.isNullOrEmpty()) {
                loadMoreModule.loadMoreEnd()
            } else {
                addData(list)
                loadMoreModule.loadMoreComplete()
            }
            return
        }
        setList(list)
        if (list.isNullOrEmpty()) statusView?.showEmpty() else statusView?.showContent()
    }
}
