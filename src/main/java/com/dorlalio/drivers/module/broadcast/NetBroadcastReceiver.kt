/*
 * Turns connectivity broadcasts into calls on a static set of NetChangeCallback listeners. Each
 * call passes whether the active network is connected and its type, or -1 when it is not
 * connected. The callback set is shared by every receiver instance and keeps insertion order
 * without duplicates, so listeners are notified in the order they were first added.
 */
package com.dorlalio.drivers.module.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Tells the registered callbacks when the network changes: whether it is connected and its type
 * (ConnectivityManager.TYPE_*, -1 without network). The Application registers it.
 */
class NetBroadcastReceiver : BroadcastReceiver() {

    interface NetChangeCallback {
        fun netChange(network: Boolean, type: Int)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val info = manager?.activeNetworkInfo
        @Suppress("DEPRECATION")
        val connected = info?.isConnected == true
        @Suppress("DEPRECATION")
        val type = if (connected) info!!.type else -1
        // Iterates over a copy, so a callback may add or remove listeners while the others are
        // being notified.
        callbacks.toList().forEach { it.netChange(connected, type) }
    }

    companion object {
        private val callbacks = LinkedHashSet<NetChangeCallback>()

        @Suppress("DEPRECATION")
        val intentFilter: IntentFilter
            get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        @JvmStatic
        fun addCallback(callback: NetChangeCallback?) {
            callback?.let { callbacks.add(it) }
        }

        @JvmStatic
        fun unRegister(callback: NetChangeCallback?) {
            callbacks.remove(callback)
        }
    }
}
