/*
 * Lets the rider write an appeal for one violation. It reads the violation and an optional earlier
 * appeal from the intent, then prefills the reason and photos. The photo strip is rebuilt whenever
 * photoList changes. Picked pictures go to UploadPresenter as one batch, and the returned urls
 * join photoList up to MAX_PHOTO. commit sends the reason, the urls and the earlier appeal id
 * through ViolationCommonPresenter, and closes the screen with RESULT_OK on success. The activity
 * is the view for both presenters.
 */
package com.dorlalio.drivers.module.violation.apply

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.DefaultPictureChooseParams
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.bean.violation.ViolationBean
import com.dorlalio.drivers.databinding.ActivityViolationApplyBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.upload.UploadContract
import com.dorlalio.drivers.module.upload.UploadPresenter
import com.dorlalio.drivers.module.violation.ViolationCommonContract
import com.dorlalio.drivers.module.violation.ViolationCommonPresenter
import com.dorlalio.drivers.utils.buildUploadPath
import com.dorlalio.drivers.utils.dp
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString

/**
 * 违规申诉：显示违规类型和距离，填写申诉理由、上传证明图后提交；重新申诉时带出原申诉内容。
 */
class ViolationApplyActivity :
    DorlaLioActivity<ViolationCommonContract.Presenter, ActivityViolationApplyBinding>(),
    ViolationCommonContract.View, UploadContract.BaseUploadView {

    companion object {
        //最多证明图数量
        private const val MAX_PHOTO = 3

        @JvmStatic
        @JvmOverloads
        fun start(act: Activity, violation: ViolationBean?, audit: ApprovalBean? = null, requestCode: Int? = null) {
            val intent = Intent(act, ViolationApplyActivity::class.java)
                .putExtra("data", violation)
                .putExtra("value", audit)
            when (requestCode) {
                null -> act.startActivity(intent)
                else -> act.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Created lazily. onDestroy touches it, so it exists by then at the latest.
     */
    private val uploadPresenter by lazy { UploadPresenter(this) }

    private var violation: ViolationBean? = null
    private var audit: ApprovalBean? = null

    //已上传的证明图地址
    private val photoList = ArrayList<String>()

    override fun createViewBinding() = ActivityViolationApplyBinding.inflate(layoutInflater)

    override fun createPresenter() = ViolationCommonPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_appeal)
        viewBinding?.tvCommit?.setOnClickListener { commit() }
    }

    override fun initData() {
        // A missing violation closes the screen after a toast. audit may be null for a first
        // appeal.
        violation = intent.getParcelableExtra("data")
        audit = intent.getParcelableExtra("value")
        val bean = violation
        if (bean == null) {
            showToast(R.string.data_error.toResString())
            killMySelf()
            return
        }
        viewBinding?.tvViolationType?.text = bean.formatTypeDesc()
        // A null distance shows as empty text.
        viewBinding?.tvDistance?.text = bean.distance?.toString()
        audit?.let {
            viewBinding?.etReason?.setText(it.desc)
            // The earlier appeal's photos seed the list, so they stay unless the rider removes
            // them.
            photoList.addAll(it.photo.orEmpty())
        }
        showPictures()
    }

    /**
     * 证明图缩略图，点击预览，长按删除；不满 MAX_PHOTO 张时最后是添加按钮
     */
    private fun showPictures() {
        val layout = viewBinding?.pictureLayout ?: return
        // Everything is rebuilt on each call, so the strip always mirrors photoList.
        layout.removeAllViews()
        // Thumbnails are 72dp squares with an 8dp gap after each one.
        val size = 72f.dp()
        // The preview list is built in the same order as the thumbnails, so index matches the
        // tapped picture.
        val images = photoList.map { ImageBean().apply { imageUrl = it } }
        photoList.forEachIndexed { index, url ->
            layout.addView(ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(url)
                setOnClickListener { BusinessHelper.openPreviewPicture(this@ViolationApplyActivity, images, index) }
                setOnLongClickListener {
                    // A long press removes the photo by url. If the same url appears twice, only
                    // the first copy goes. The strip is then redrawn.
                    photoList.remove(url)
                    showPictures()
                    true
                }
            }, LinearLayout.LayoutParams(size, size).apply { marginEnd = 8f.dp() })
        }
        // The add button appears only below the cap. For example, with 2 of 3 photos it opens the
        // picker for 1 more.
        if (photoList.size < MAX_PHOTO) {
            layout.addView(ImageView(this).apply {
                id = R.id.violationApplyAddPicture
                setImageResource(R.mipmap.identity_camera)
                setOnClickListener { toStartPictureChoose(DefaultPictureChooseParams(MAX_PHOTO - photoList.size, false)) }
            }, LinearLayout.LayoutParams(size, size))
        }
    }

    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        // An empty pick uploads nothing.
        if (data.isEmpty()) return
        // Each picked picture becomes an UploadResult with a built path and the Uri's last segment
        // as its name. All of them go as one batch, with loading shown.
        uploadPresenter.uploadImageByOSS(true, data.map {
            UploadResult().apply {
                file = it.imageUri
                path = buildUploadPath("r/q/")
                name = it.imageUri?.lastPathSegment
            }
        }.toMutableList())
    }

    override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
        // A failed batch leaves photoList unchanged.
        if (!isSuccess) return
        // Only items with a url are added, and the cap is checked per item. For example, with 2
        // photos and 2 new urls, only the first url fits.
        uploadResultList?.forEach { it.url?.let { url -> if (photoList.size < MAX_PHOTO) photoList.add(url) } }
        showPictures()
    }

    private fun commit() {
        val bean = violation ?: return
        val reason = viewBinding?.etReason?.text?.toString()?.trim()
        // A reason that is blank after trimming is refused with a tip.
        if (reason.isNullOrEmpty()) {
            showToast(R.string.tips_appeal_reason.toResString())
            return
        }
        // A missing violation id is sent as 0. The audit id is null for a first appeal.
        presenter.submitAppeal(bean.id ?: 0, reason, photoList, audit?.id) {
            // Only true closes the screen. A null after an error leaves the form open for another
            // try.
            if (it == true) {
                showToast(R.string.toast_violation_success.toResString())
                setResult(Activity.RESULT_OK)
                killMySelf()
            }
        }
    }

    /**
     * Required by the view interface; this screen uses callbacks instead.
     */
    override fun requestDataResult(what: Int, obj: Any?, extra: Any?) {}

    override fun onDestroy() {
        // The second presenter is detached here, before the base class tears down.
        uploadPresenter.detachView()
        super.onDestroy()
    }
}
