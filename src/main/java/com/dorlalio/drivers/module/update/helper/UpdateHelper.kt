package com.dorlalio.drivers.module.update.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.utils.DorlaLioUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import java.io.File

/**
 * Downloads the new package (through the app's HTTP client, so the host setting applies) and
 * hands it to the installer. Where the app may not yet install packages, the rider is sent to
 * that setting first (request 6553) and [postStartInstall] goes on when they come back.
 */
object UpdateHelper {

    const val REQUEST_INSTALL_PERMISSION = 6553

    /** A downloaded package waiting for the install permission. */
    private var pendingApk: File? = null

    /** True while a package download is running. */
    private var downloading = false

    fun startUpdate(activity: Activity, url: String?) {
        if (url.isNullOrEmpty()) return
        if (downloading) return
        downloading = true
        Observable.fromCallable { download(url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { downloading = false }
            .subscribe({ install(activity, it) }, { LogUtils.e("update download failed", it) })
    }

    private fun download(url: String): File {
        val file = File(DorlaLioUtils.getSaveDownloadApkPath(), "update.apk")
        DorlaLioHttpManager.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("download failed: ${response.code}")
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        return file
    }

    private fun install(activity: Activity, apk: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            pendingApk = apk
            activity.startActivityForResult(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}")),
                REQUEST_INSTALL_PERMISSION
            )
            return
        }
        pendingApk = null
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", apk)
        activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Back from the install-permission setting: installs the waiting package if now allowed.
     */
    fun postStartInstall(activity: Activity) {
        val apk = pendingApk ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) return
        install(activity, apk)
    }
}
