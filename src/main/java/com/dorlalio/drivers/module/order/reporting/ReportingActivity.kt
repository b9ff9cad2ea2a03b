/*
 * Lets the rider file an abnormal report for the order passed in the start intent: choose a
 * reason, write a description and optionally attach images. Reasons are loaded once in initData.
 * Picked images are uploaded through a separate UploadPresenter, and only the uploaded results are
 * put back into the image view, whose URLs are sent with the report. Submitting needs a chosen
 * reason and an order number. On success it posts a "notify" OrderEvent, so that subscribed order
 * lists reload, and then closes the screen. The upload presenter is created lazily and detached in
 * onDestroy.
 */
package com.dorlalio.drivers.module.order.reporting

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.bean.order.MultiItemImage
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.databinding.ActivityReportingAbnormalBinding
import com.dorlalio.drivers.module.upload.UploadContract
import com.dorlalio.drivers.module.upload.UploadPresenter
import com.dorlalio.drivers.utils.buildUploadPath
import com.dorlalio.drivers.utils.showToast
import org.greenrobot.eventbus.EventBus

/**
 * 上报异常：选择原因、填写说明、可附图片
 */
class ReportingActivity : DorlaLioActivity<ReportingContract.Presenter, ActivityReportingAbnormalBinding>(),
    ReportingContract.View, UploadContract.BaseUploadView {

    companion object {
        @JvmStatic
        fun start(context: Context, order: Order) {
            val intent = Intent(context, ReportingActivity::class.java)
            // The key "data" must match the one read by the lazy order property.
            intent.putExtra("data", order)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing. submit then returns without a message or a request.
     */
    private val order by lazy { intent.getParcelableExtra<Order>("data") }
    private val uploadPresenter by lazy { UploadPresenter(this) }

    override fun createPresenter(): ReportingContract.Presenter = ReportingPresenter(this)

    override fun createViewBinding() = ActivityReportingAbnormalBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.title_abnormal_reporting)
        get().uploadImageView.setImageData(null, true, true)
        get().uploadImageView.setAddImageListener { type, max, _ ->
            startPictureChoose(if (type == 0) 2 else 1, max)
        }
        get().uploadImageView.setViewPicture { list, position ->
            com.dorlalio.drivers.module.common.helper.BusinessHelper.openPreviewPicture(this, list, position)
        }
        get().tvSubmit.setOnClickListener { submit() }
        // Reasons are fetched once, when the screen is set up, and handed straight to the reason
        // picker.
        presenter.getReasons { get().reportingTypeView.setReasonList(it) }
    }

    private fun submit() {
        val reason = get().reportingTypeView.getReason()
        // Without a reason, the user sees a toast and nothing is sent.
        if (reason == null) {
            showToast(R.string.reporting_choose_reason)
            return
        }
        val orderNo = order?.order_no ?: return
        // The request includes only images already uploaded and shown in the image view, not local
        // picks that are still uploading.
        presenter.report(orderNo, reason.id, get().reportingReason.getReason(), get().uploadImageView.getImageUrls()) {
            showToast(R.string.reporting_success)
            EventBus.getDefault().post(OrderEvent().apply {
                setOrderNo(orderNo)
                // Order list fragments refresh on "notify", so the reported order's list reloads.
                setType("notify")
            })
            // The screen closes only after a successful report. On failure it stays open with its
            // input.
            finish()
        }
    }

    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        // Cancelling the picker or choosing nothing starts no upload.
        if (data.isEmpty()) return
        uploadPresenter.uploadImageByOSS(true, data.map {
            UploadResult().apply {
                file = it.imageUri
                // Each picked image gets its own upload path under the "o/" prefix.
                path = buildUploadPath("o/")
                name = it.getFileName()
            }
        }.toMutableList())
    }

    override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
        if (!isSuccess) {
            // On failure, a toast is shown and the image view is left unchanged.
            showToast(this, R.string.toast_upload_failed)
            return
        }
        get().uploadImageView.setImageData(ArrayList<MultiItemImage>().apply {
            // Each uploaded result becomes an image item that keeps the remote url together with
            // the local file. A null list gives an empty one.
            uploadResultList?.forEach {
                add(MultiItemImage(MultiItemImage.item).apply {
                    item = ImageBean().apply { imageUrl = it.url; imageUri = it.file }
                })
            }
        }, true)
    }

    override fun onDestroy() {
        // Detaching the upload presenter here pairs with its lazy creation, and happens before the
        // base class tears down.
        uploadPresenter.detachView()
        super.onDestroy()
    }
}
