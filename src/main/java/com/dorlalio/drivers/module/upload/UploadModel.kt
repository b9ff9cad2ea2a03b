/*
 * Both public methods wrap their work in Observable.fromCallable, so the blocking HTTP call runs
 * on whatever scheduler the subscriber chooses. Each one calls upload, which reads the whole file
 * into memory, sends it, and writes success, url or error details back into the UploadResult it
 * was given. A single upload turns a failure into an error. The batch emits the list with each
 * item's outcome, but an exception on any item (no file, unreadable file, network) fails the whole
 * batch and skips the rest.
 */
package com.dorlalio.drivers.module.upload

import android.net.Uri
import com.dorlalio.drivers.BuildConfig
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.buildUploadPath
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads pictures to the upload host (BuildConfig.UPLOAD_FILE_API, reached through the host
 * setting): POST /upload, multipart with the file, its path on the host and its name; the answer's
 * data carries the url.
 */
class UploadModel : UploadContract.Model {

    /**
     * The shape of the answer's data; only url is read.
     */
    private class UploadData {
        var url: String? = null
    }

    override fun uploadSingleImage(uri: Uri, params: Map<String, String>?): Observable<UploadResult> =
        Observable.fromCallable {
            val result = UploadResult().apply {
                file = uri
                // A path given in params wins. Otherwise buildUploadPath builds one from the r/q/
                // prefix.
                path = params?.get("path") ?: buildUploadPath("r/q/")
                name = params?.get("name")
            }
            upload(result, params)
            if (!result.isUploadSuccess) {
                // The error code is stored as a string, so a missing or non-numeric code becomes
                // -1.
                throw ServicesException(result.knowErrorCode?.toIntOrNull() ?: -1, result.uploadErrorMessage)
            }
            result
        }

    override fun uploadImageByOSS(list: MutableList<UploadResult>): Observable<MutableList<UploadResult>> =
        Observable.fromCallable {
            // Items are uploaded one after another, in list order. The same list is filled in
            // place and emitted.
            list.forEach { upload(it, null) }
            list
        }

    /**
     * Sends one file and writes the outcome into [result].
     */
    private fun upload(result: UploadResult, params: Map<String, String>?) {
        val uri = result.file ?: throw IllegalArgumentException("no file")
        val resolver = DorlaLioApplication.getApplicationObj().contentResolver
        // The whole file is read into memory. A null stream from the resolver counts as unreadable
        // and throws.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("can't read $uri")
        // An unknown content type falls back to image/jpeg.
        val type = resolver.getType(uri) ?: "image/jpeg"
        // An empty or missing name falls back to the file name taken from the Uri path, with
        // leading slashes trimmed.
        val name = result.name?.takeIf { it.isNotEmpty() } ?: DorlaLioUtils.getFileName(uri.path).trimStart('/')
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Caller params are copied except path and name. Those two are written once below, so
            // neither field is sent twice.
            params?.forEach { (k, v) -> if (k != "path" && k != "name") addFormDataPart(k, v) }
            addFormDataPart("path", result.path ?: "")
            addFormDataPart("name", name)
            addFormDataPart("file", name, bytes.toRequestBody(type.toMediaTypeOrNull()))
        }.build()
        // Trailing slashes on the host are trimmed, so exactly one slash comes before upload.
        val request = Request.Builder().url(BuildConfig.UPLOAD_FILE_API.trimEnd('/') + "/upload").post(body).build()
        DorlaLioHttpManager.client.newCall(request).execute().use { response ->
            val answer = object : HttpResultBuilder<UploadData>(response.body!!) {}.build()
            // Success needs both a success answer and a non-empty url. For example, a success
            // answer with an empty url still counts as a failure.
            result.isUploadSuccess = answer.isSuccess && !answer.data?.url.isNullOrEmpty()
            if (result.isUploadSuccess) {
                result.url = answer.data?.url
            } else {
                // Error details are written only on failure. A success leaves any earlier values
                // untouched.
                result.knowErrorCode = answer.errorCode?.toString()
                result.uploadErrorMessage = answer.errorMessage
            }
        }
    }
}
