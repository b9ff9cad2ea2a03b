/*
 * Runs image uploads for a view and reports each outcome through mView.uploadImageResult. Every
 * path runs the model's upload Observable on the io scheduler, delivers results on the main thread
 * and binds the subscription to the activity's DESTROY event. The Uri paths show the view's
 * loading dialog and wrap results in lists. The OSS path first checks that every item has a file,
 * then shows a cancelable dialog through a lazily created ActivityDelegate and judges success from
 * the per-item flags. detachView tears the delegate down before the base detach.
 */
package com.dorlalio.drivers.module.upload

import android.net.Uri
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.module.common.rx.DefaultErrorConsumer
import com.dorlalio.drivers.module.common.rx.DefaultOnCompleteAction
import com.dorlalio.drivers.module.common.rx.DefaultOnNextConsumer
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.base.ActivityDelegate
import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class UploadPresenter(v: UploadContract.BaseUploadView) :
    UploadContract.Presenter(v, UploadModel()) {
    /**
     * Created on first use only; detachView calls onDestroy on it, so it is created there if no
     * OSS upload has used it.
     */
    private val activityDelegate: ActivityDelegate by lazy {
        ActivityDelegate(mView.getActivityOrContext(), null)
    }

    override fun detachView() {
        activityDelegate.onDestroy()
        super.detachView()
    }

    /**
     * Wraps a non-null result in a one-element list; a null input yields null rather than an empty
     * list.
     */
    private fun createReturnValue(uploadResult: UploadResult?): List<UploadResult>? {
        return uploadResult?.let {
            val newList = ArrayList<UploadResult>()
            newList.add(it)
            newList
        }
    }

    override fun uploadSingleImage(uri: Uri?, params: Map<String, String>?, type: Int) {
        // A null Uri returns before any dialog is shown, so the view gets no callback at all.
        uri ?: return
        (mView as? IActivityInterface)?.showLoadingDialog(null)
        mModel.uploadSingleImage(uri, params)
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultOnNextConsumer<UploadResult>() {
                override fun accept(it: UploadResult) {
                    mView.uploadImageResult(true, createReturnValue(it), type)
                }
            }, object : DefaultErrorConsumer(mView, false) {
                override fun accept(it: Throwable) {
                    super.accept(it)
                    showToast(R.string.upload_failed)
                    // On failure the view gets an empty list, not null, together with the caller's
                    // type.
                    mView.uploadImageResult(false, ArrayList(), type)
                }
            }, DefaultOnCompleteAction(mView))
    }

    override fun uploadImage(files: MutableList<Uri>?, type: Int) {
        if (files.isNullOrEmpty()) {
            return
        }
        // Builds one Observable per Uri in the same order as files, so zip combines the results in
        // input order.
        val allSave = ArrayList<Observable<UploadResult>>()
        for (index in 0 until files.size) {
            val save =
                mModel.uploadSingleImage(files[index], null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            allSave.add(save)
        }
        (mView as? IActivityInterface)?.showLoadingDialog(null)
        // zip emits only after every source has emitted once; if any single upload errors, the
        // whole zip errors and the error consumer reports failure for the whole batch. Elements
        // that are not UploadResult are skipped, so the list can be shorter than files.
        Observable.zip(allSave) { objects: Array<Any> ->
            val result = ArrayList<UploadResult>()
            for (value in objects) {
                (value as? UploadResult)?.let {
                    result.add(it)
                }
            }
            result
        }.compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
        .subscribe(object : DefaultOnNextConsumer<MutableList<UploadResult>?>() {
            override fun accept(it: MutableList<UploadResult>?) {
                mView.uploadImageResult(true, it, type)
            }
        }, object : DefaultErrorConsumer(mView, false) {
            override fun accept(it: Throwable) {
                super.accept(it)
                showToast(R.string.upload_failed)
                mView.uploadImageResult(false, ArrayList(), type)
            }
        }, DefaultOnCompleteAction(mView))
    }

    /**
     * Wraps the single item in a list so that single and batch OSS uploads share one code path.
     */
    override fun uploadSingleImageByOSS(showLoading: Boolean, uploadResult: UploadResult) {
        val list = ArrayList<UploadResult>()
        list.add(uploadResult)
        uploadImageByOSS(showLoading, list)
    }

    override fun uploadImageByOSS(showLoading: Boolean, uploadResultList: MutableList<UploadResult>?) {
        if (uploadResultList.isNullOrEmpty()) {
            return
        }
        // If any item lacks a file, nothing is uploaded and the unchanged input list goes back to
        // the view as a failure.
        if (!uploadResultList.all { it.file != null }) {
            showToast(R.string.data_error)
            mView.uploadImageResult(false, uploadResultList)
            return
        }

        // Declared before the dialog is shown so the cancel lambda can capture it; it is assigned
        // only after subscribe returns, so a cancel before that point disposes nothing.
        var disposable: Disposable? = null
        if (showLoading) {
            // Cancelling the loading dialog aborts the running upload
            activityDelegate.showLoadingDialog { disposable?.dispose() }
        }
        disposable = mModel.uploadImageByOSS(uploadResultList)
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultOnNextConsumer<MutableList<UploadResult>?>() {
                override fun accept(it: MutableList<UploadResult>?) {
                    activityDelegate.hideLoadingDialog()
                    val errorMessage = mView.getActivityOrContext().getString(R.string.upload_failed)
                    var errorCode = ""
                    var uploadErrorMessage = ""

                    // The first item whose isUploadSuccess is false decides the toast: with a
                    // known error code it shows errorMessage followed by the code in parentheses,
                    // otherwise that item's own message or the default. A null list or one with no
                    // failing item counts as success.
                    val isSuccess = it?.firstOrNull { !it.isUploadSuccess }?.let {
                        errorCode = it.knowErrorCode ?: ""
                        uploadErrorMessage = it.uploadErrorMessage ?: errorMessage
                        false
                    } ?: true
                    if (!isSuccess) {
                        if (errorCode.isNotEmpty()) {
                            showToast("$errorMessage($errorCode)")
                        } else {
                            showToast(uploadErrorMessage)
                        }
                    }
                    // Passes null as the type argument, unlike the Uri-based paths.
                    mView.uploadImageResult(isSuccess, it, null)
                }
            }, object : DefaultErrorConsumer(mView, false) {
                override fun accept(it: Throwable) {
                    super.accept(it)
                    activityDelegate.hideLoadingDialog()
                    showToast(R.string.upload_failed)
                    // On a stream error the view gets back the original input list, not any upload
                    // results.
                    mView.uploadImageResult(false, uploadResultList)
                }
            }, DefaultOnCompleteAction(mView, false))
    }
}
