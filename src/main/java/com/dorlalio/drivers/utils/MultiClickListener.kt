package com.dorlalio.drivers.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores taps coming quicker than [interval] after the last one it took.
 */
abstract class MultiClickListener(private val interval: Long = 800L) : View.OnClickListener {

    private var lastClick = 0L

    abstract fun onMultiClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        onMultiClick(v)
    }
}
