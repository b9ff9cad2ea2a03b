/*
 * Declares the upload MVP pieces. The view gets one callback with a success flag and the results.
 * The model turns a single Uri, or a list of prepared UploadResult items, into Observables. The
 * presenter base offers single and batch uploads, each with a loading option.
 */
package com.dorlalio.drivers.module.upload

import android.net.Uri
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface UploadContract {

    interface BaseUploadView : BaseView {
        /**
         * @param obj what the upload was for (the caller's type), null for OSS batches
         */
        fun uploadImageResult(isSuccess: Boolean, result: List<UploadResult>?, obj: Any? = null)
    }

    interface Model : BaseModel {
        fun uploadSingleImage(uri: Uri, params: Map<String, String>?): Observable<UploadResult>

        /**
         * The list items already carry file, path and name. UploadModel fills in each outcome and
         * emits the same list.
         */
        fun uploadImageByOSS(list: MutableList<UploadResult>): Observable<MutableList<UploadResult>>
    }

    abstract class Presenter(view: BaseUploadView, model: Model) :
        BasePresenter<BaseUploadView, Model>(view, model) {

        abstract fun uploadSingleImage(uri: Uri?, params: Map<String, String>?, type: Int)

        abstract fun uploadImage(files: MutableList<Uri>?, type: Int)

        abstract fun uploadSingleImageByOSS(showLoading: Boolean, uploadResult: UploadResult)

        abstract fun uploadImageByOSS(showLoading: Boolean, uploadResultList: MutableList<UploadResult>?)
    }
}
