package com.dorlalio.drivers.module.update

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.update.UpdateBean
import com.dorlalio.drivers.databinding.DialogUpdateVersionBinding
import com.dorlalio.drivers.module.common.rx.DefaultErrorConsumer
import com.dorlalio.drivers.module.common.rx.request
import com.dorlalio.drivers.module.update.helper.UpdateHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The version check and its dialog, and the map configure.
 */
class UpdatePresenter(view: UpdateContract.UpdateView) : UpdateContract.Presenter(view, UpdateModel()) {

    /** The dialog last shown, if any. */
    var dialog: Dialog? = null
        private set

    /**
     * Asks the server for the latest version. [request_next] is kept for the callers (every check
     * asks for the next version); [request_package] shows the loading dialog while asking;
     * [show_dialog] shows the update dialog here when there is a newer version. [callback] gets
     * the answer (null on failure).
     */
    override fun requestVersionInfo(
        request_next: Boolean,
        request_package: Boolean,
        show_dialog: Boolean,
        callback: (UpdateBean?) -> Unit
    ) {
        if (request_package) (mView as? IActivityInterface)?.showLoadingDialog(null)
        mModel.requestVersionInfo()
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (request_package) (mView as? IActivityInterface)?.hideLoadingDialog()
                DorlaLioUtils.saveUpdate()
                if (show_dialog && bean.isShowDialogWhenHasNewVersion) {
                    showUpdateVersionDialog(bean, false)
                }
                callback(bean)
            }, object : DefaultErrorConsumer(mView, request_package) {
                override fun accept(it: Throwable) {
                    super.accept(it)
                    callback(null)
                }
            })
    }

    /**
     * Shows the update dialog when [bean] reports a newer version; else, with [showNoNewVersion],
     * tells the rider the app is up to date. A forced update can't be skipped.
     */
    override fun showUpdateVersionDialog(bean: UpdateBean?, showNoNewVersion: Boolean) {
        if (bean == null || !bean.isHasNewVersion) {
            if (showNoNewVersion) showToast(R.string.update_no_new_version)
            return
        }
        val activity = mView.getActivityOrContext() as? Activity ?: return
        if (activity.isFinishing) return
        dialog?.dismiss()
        val binding = DialogUpdateVersionBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.commonDialogStyle)
        dialog.setContentView(binding.root)
        binding.tvVersion.text = bean.version
        binding.updateVersionMsg.text = bean.upgrade
        val force = bean.isForceUpdate
        binding.updateVersionSkip.visibility = if (force) View.GONE else View.VISIBLE
        binding.updateVersionLine2.visibility = if (force) View.GONE else View.VISIBLE
        dialog.setCancelable(!force)
        dialog.setCanceledOnTouchOutside(!force)
        binding.updateVersionSkip.setOnClickListener { dialog.dismiss() }
        binding.updateVersionConfirm.setOnClickListener {
            if (!force) dialog.dismiss()
            UpdateHelper.startUpdate(activity, bean.downloadUrl)
        }
        dialog.show()
        this.dialog = dialog
    }

    /**
     * Asks the server for the app market's configure and saves it; the maps read it (hasGdMap).
     */
    override fun requestConfigure() {
        mModel.requestConfigure().request(mView, false) { DorlaLioUtils.saveHuaweiConfigure(it) }
    }

    override fun detachView() {
        dialog?.dismiss()
        super.detachView()
    }
}
