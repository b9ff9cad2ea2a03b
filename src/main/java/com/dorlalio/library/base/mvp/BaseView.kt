package com.dorlalio.library.base.mvp

import android.content.Context

/**
 * The view side of a presenter: a screen or part of one.
 */
interface BaseView {
    /** The activity hosting this view, or another context where there is none. */
    fun getActivityOrContext(): Context
}
