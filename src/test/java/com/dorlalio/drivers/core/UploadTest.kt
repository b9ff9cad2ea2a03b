/*
 * Drives the basic-information screen's avatar picker and checks both paths out of its album row.
 * Each test opens the screen with the saved customer, taps the avatar and picks row 1 of the
 * dialog. With storage read access granted, a file is fed back as the album result, and the test
 * checks the upload on the server and in the saved customer. With access refused, the screen must
 * fall back to the system gallery pick.
 */
package com.dorlalio.drivers.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.image2.album.PictureSelectorHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Picking a picture and uploading it, on the avatar of the rider's basic information screen.
 */
class UploadTest : CoreTestBase() {

    /**
     * setup() runs the whole lifecycle, so basicView and its binding exist before choose() taps
     * them. The data extra is whatever customer is saved when this is called.
     */
    private fun openBasicInfo(): InformationBasicActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), InformationBasicActivity::class.java)
            .putExtra("type", "basic")
            .putExtra("data", DorlaLioUtils.getCustomer())
        return Robolectric.buildActivity(InformationBasicActivity::class.java, intent).setup().get()
    }

    /** Taps the avatar and picks row [row] of the dialog ("take photo", "album"). */
    private fun choose(screen: InformationBasicActivity, row: Int) {
        screen.basicView!!.bind!!.headerLayout.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRecycler)
        // In Robolectric the dialog's RecyclerView has no size until it is measured and laid out.
        // Without these two steps it has no view holders, and the !! on the next line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun aPictureFromTheAlbumIsUploadedAndBecomesTheAvatar() {
        val rider = loggedIn()
        // Granting read access up front lets the screen go straight to the album intent, with no
        // permission request in between.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = openBasicInfo()
        choose(screen, 1)

        val album = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PictureSelectorHelper.REQUEST_ALBUM, album.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        // These are arbitrary bytes; the server's copy is later compared byte for byte.
        val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)
        val photo = File(screen.cacheDir, "face.jpg").apply { writeBytes(bytes) }
        // Answering the same intent that was started delivers the result to the screen with
        // REQUEST_ALBUM as its request code.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The upload answers off the main thread, so the saved customer's avatar stays empty until
        // the server's reply is handled.
        waitFor("the new avatar") { !DorlaLioUtils.getCustomer()?.avatar.isNullOrEmpty() }
        // single() fails if no file or more than one file was stored, so a repeated upload is
        // caught here.
        val path = server.state().files.keys.single()
        assertTrue(path, path.startsWith("r/q/") && path.endsWith("face.jpg"))
        assertArrayEquals(bytes, server.state().files[path]!!["bytes"] as ByteArray)
        // The rider's avatar must be the stored file's URL under /files/ on the server, and the
        // saved customer must hold the same value.
        assertEquals(server.url() + "/files/" + path, rider.avatar)
        assertEquals(rider.avatar, DorlaLioUtils.getCustomer()?.avatar)
    }

    @Test
    fun withoutStorageAccessTheSystemGalleryPicksInstead() {
        // This test grants no permission, so the album row has to ask for storage access first.
        loggedIn()
        val screen = openBasicInfo()
        choose(screen, 1)
        val asked = shadowOf(screen).lastRequestedPermission
        // Answering the screen's own request with -1 (PERMISSION_DENIED) makes it take the refusal
        // path.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))

        val gallery = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PictureSelectorHelper.REQUEST_SYSTEM_ALBUM, gallery.requestCode)
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.data)
    }
}
