package com.dorlalio.library.image2.album

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.image2.album.bean.PictureSelectorParams
import java.io.File
import java.io.FileOutputStream

/**
 * Picks pictures through the system's own album and camera apps.
 * Results come back to the activity's onActivityResult with [REQUEST_ALBUM] (album, possibly
 * several items, video too through [openAlbumAll]), [REQUEST_SYSTEM_ALBUM] (one picture in
 * data.data) or [REQUEST_CAMERA]; [parsePictureDataList] reads the first and the last.
 */
object PictureSelectorHelper {
    const val REQUEST_ALBUM = 37155
    const val REQUEST_SYSTEM_ALBUM = 37156
    const val REQUEST_CAMERA = 37157

    /** Pictures from the album, up to the params' select number. */
    @JvmStatic
    fun openAlbum(activity: Activity, params: PictureSelectorParams) {
        start(activity, albumIntent(params).setType("image/*"), REQUEST_ALBUM)
    }

    /** Pictures and videos from the album. */
    @JvmStatic
    fun openAlbumAll(activity: Activity, params: PictureSelectorParams) {
        val intent = albumIntent(params).setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        start(activity, intent, REQUEST_ALBUM)
    }

    /** One picture from the system gallery. */
    @JvmStatic
    fun openSystemAlbum(activity: Activity) {
        start(activity, Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_SYSTEM_ALBUM)
    }

    /** A photo from the camera; it comes back in the result's extras. */
    @JvmStatic
    fun takePhoto(activity: Activity, params: PictureSelectorParams) {
        start(activity, Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    private fun albumIntent(params: PictureSelectorParams) = Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params.selectNum > 1)

    private fun start(activity: Activity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The items an album or camera result holds: every Uri of the result (several in clipData),
     * or the camera's picture saved to a file. Null when it holds none.
     */
    @JvmStatic
    fun parsePictureDataList(activity: Activity, data: Intent): List<BaseImageItem>? {
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        } else {
            data.data?.let { uris.add(it) }
        }
        if (uris.isEmpty()) {
            @Suppress("DEPRECATION")
            val bitmap = data.extras?.get("data") as? Bitmap ?: return null
            val dir = activity.getExternalFilesDir("Pictures") ?: activity.cacheDir
            val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            uris.add(Uri.fromFile(file))
        }
        return uris.map { uri -> toItem(activity, uri) }
    }

    private fun toItem(activity: Activity, uri: Uri): BaseImageItem {
        val item = BaseImageItem()
        item.imagePath = uri
        item.imageUrl = if (uri.scheme == "file") uri.path else (filePath(activity, uri) ?: uri.toString())
        val type = activity.contentResolver.getType(uri).orEmpty()
        item.isVideo = type.startsWith("video/")
        item.isAudio = type.startsWith("audio/")
        if (item.isVideo || item.isAudio) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(activity, uri)
                item.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } catch (e: RuntimeException) {
                item.duration = 0L
            } finally {
                retriever.release()
            }
        }
        return item
    }

    @Suppress("DEPRECATION")
    private fun filePath(activity: Activity, uri: Uri): String? = try {
        activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: RuntimeException) {
        null
    }

    /**
     * Shows the picture at [position] of [list] in the device's viewer.
     */
    @JvmStatic
    fun openPreviewPicture(activity: Activity, list: List<BaseImageItem>, position: Int) {
        val item = list.getOrNull(position) ?: list.firstOrNull() ?: return
        var uri = item.imagePath ?: item.imageUrl?.let { Uri.parse(it) } ?: return
        // A file of the app (the camera's photo) goes to the viewer through the app's FileProvider.
        if (uri.scheme == "file") uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", File(uri.path!!))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e2: ActivityNotFoundException) {
                Toast.makeText(activity, e2.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
