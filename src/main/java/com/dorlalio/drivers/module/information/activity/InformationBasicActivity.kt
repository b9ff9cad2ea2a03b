/*
 * Shows one of four information panels in a single screen, chosen by the "type" extra that start
 * writes, and lets the user replace the avatar on the basic panel. Tapping the header opens a
 * selection dialog and then the picture chooser. Chosen images come back through pictureResult,
 * and uploadImage sends them to uploadPresenter. uploadImageResult then patches the "avatar" field
 * through the presenter and updates the view and the saved customer. It also posts
 * SetEvent("info"), which this activity's own onEvent receives to fetch the customer again and
 * refresh basicView.
 */
package com.dorlalio.drivers.module.information.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.databinding.ActivityInformationBasicBinding
import com.dorlalio.drivers.module.common.dialog.CentreSelectDialog
import com.dorlalio.drivers.module.information.InformationContract
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.module.information.view.InformationBankView
import com.dorlalio.drivers.module.information.view.InformationBasicView
import com.dorlalio.drivers.module.information.view.InformationFailView
import com.dorlalio.drivers.module.information.view.InformationVerifyView
import com.dorlalio.drivers.module.upload.UploadContract
import com.dorlalio.drivers.module.upload.UploadPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.buildUploadPath
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InformationBasicActivity :
    DorlaLioActivity<InformationContract.Presenter, ActivityInformationBasicBinding>(),
    InformationContract.InformationView, UploadContract.BaseUploadView {

    /**
     * Lazy, so the upload presenter is built on the first upload; this activity is its callback
     * view through UploadContract.BaseUploadView.
     */
    private val uploadPresenter : UploadContract.Presenter by lazy { UploadPresenter(this) }
    var customer: Customer? = null
    /**
     * Only assigned in the "basic" branch; in every other mode it stays null, so the setHeader and
     * setData calls in the result and event handlers do nothing.
     */
    var basicView : InformationBasicView? = null

    override fun createViewBinding(): ActivityInformationBasicBinding {
        return ActivityInformationBasicBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InformationContract.Presenter {
        return InformationPresenter(this)
    }

    override fun initData() {
        // Only the "bank" branch reads this extra; it is null when start got no riderBean.
        val from = intent?.getParcelableExtra<RiderBean?>("from")
        // A missing or unknown type matches no branch, so no title is set and contentLayout stays
        // empty.
        when (intent?.getStringExtra("type")) {
            "basic" -> {
                setTitleValue(getString(R.string.title_basic_info))
                val basicView = InformationBasicView(this)
                initBasicView(basicView)
                this.basicView = basicView
                viewBinding?.contentLayout?.addView(basicView)
            }
            "verify" -> {
                setTitleValue(getString(R.string.title_verify_status))
                val verifyView = InformationVerifyView(this)
                viewBinding?.contentLayout?.addView(verifyView)
            }
            "bank" -> {
                setTitleValue(getString(R.string.title_bank_set))
                val view = InformationBankView(this)
                // A safe cast: if the presenter is some other InformationContract.Presenter, the
                // bank view gets null.
                view.presenter = presenter as? InformationPresenter
                view.setType(false, from?.bank_info)
                viewBinding?.contentLayout?.addView(view)
            }
            "fail" -> {
                setTitleValue(getString(R.string.title_audit_failed))
                val failView = InformationFailView(this)
                // The audit failure text arrives under the "name" key, because start stores its
                // reason argument there.
                intent?.getStringExtra("name")?.let {
                    failView.setData(it)
                }
                viewBinding?.contentLayout?.addView(failView)
            }
        }
    }

    private fun initBasicView(view: InformationBasicView){
        // If no customer was passed, the view is not filled, and the avatar update later skips the
        // customer-specific steps.
        customer = intent?.getParcelableExtra("data")
        customer?.let { view.setData(it) }
        view.bind?.headerLayout?.setOnClickListener {
            val dialog = CentreSelectDialog(this, resources.getStringArray(R.array.picture_selection))
            dialog.show()
            dialog.setTitle(getString(R.string.dialog_change_header))
            // Item 0 of R.array.picture_selection calls startPictureChoose with 2 as its first
            // argument, and any other item calls it with 1; reordering the array swaps the two.
            dialog.setOnItemListener { position, title ->
                dialog.dismiss()
                if (position == 0){
                    startPictureChoose(2, 1, true)
                }else{
                    startPictureChoose(1, 1, true)
                }
            }
        }
    }

    /**
     * Every image gets the same "r/q/" upload path prefix and the same position in obj; a null
     * list still sends an empty list to the presenter.
     */
    private fun uploadImage(position: Int, data: List<ImageBean>?) {
        val uploads = mutableListOf<UploadResult>()
        data?.forEach {
            val result = UploadResult().also { upload ->
                upload.file = it.imageUri
                upload.path = buildUploadPath("r/q/")
                upload.name = it.fileName
                upload.obj = position
            }
            uploads.add(result)
        }
        uploadPresenter.uploadImageByOSS(true, uploads)
    }

    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        // An empty selection returns early, so no upload is started.
        if (data.isEmpty()) return
        uploadImage(type, data)
    }

    override fun uploadImageResult(
        isSuccess: Boolean,
        uploadResultList: List<UploadResult>?,
        obj: Any?
    ) {
        // Nothing happens on failure or a null list, with no toast or retry.
        if (isSuccess && uploadResultList != null){
            // Only the first uploaded URL becomes the avatar, and a null url is sent as an empty
            // string. The lambda updates the header, the cached customer, the stored copy and the
            // toast, and then posts the event.
            presenter.patchCustomerInfo("avatar", uploadResultList[0].url.orEmpty()) {
                basicView?.setHeader(uploadResultList[0].url.orEmpty())
                customer?.avatar = uploadResultList[0].url
                customer?.let { DorlaLioUtils.saveCustomer(it) }
                showToast(getString(R.string.toast_edit_success))
                // 上传成功
                EventBus.getDefault().post(SetEvent("info"))
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, and it is only logged; other result codes are ignored.
        when (resultCode) {
            RESULT_OK -> {
                // 正常返回
                LogUtils.d("更新个人信息")
            }
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so basicView can be changed directly
     * in the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBus: SetEvent) {
        // Only "info" is handled. After an avatar change this activity posts that event itself, so
        // it re-fetches the customer, saves it and refreshes basicView.
        when(eventBus.type){
            "info" -> {
                presenter.getCustomer { 
                    DorlaLioUtils.saveCustomer(it)
                    basicView?.setData(it)
                }
            }
        }
    }

    companion object {

        /**
         * These constants hold the same strings that initData matches on the "type" extra.
         */
        const val basic = "basic"
        const val verify = "verify"
        const val bank = "bank"
        const val fail = "fail"

        @JvmStatic
        fun start(
            context: Context,
            type: String,
            customer: Customer? = null,
            riderBean: RiderBean? = null,
            reason: String? = null
        ) {
            // Every extra is put even when its value is null; initData reads only the extras its
            // branch needs.
            val intent = Intent(context, InformationBasicActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", customer)
            intent.putExtra("from", riderBean)
            intent.putExtra("name", reason)
            context.startActivity(intent)
        }
    }
}
