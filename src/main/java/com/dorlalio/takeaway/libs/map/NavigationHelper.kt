package com.dorlalio.takeaway.libs.map

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Hands a destination to a map app installed on the device.
 */
object NavigationHelper {

    /**
     * Opens the device's map app (the user picks one when there are several) at [lat],[lng],
     * labelled [name] when given.
     */
    @JvmStatic
    fun toLocalMap(activity: Activity?, lat: Double, lng: Double, name: String?) {
        activity ?: return
        val label = if (name.isNullOrEmpty()) "" else "(${Uri.encode(name)})"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng$label"))
        try {
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No map app", Toast.LENGTH_SHORT).show()
        }
    }
}
