/*
 * Lets the user edit one part of their rider information, picked by the "type" extra that start()
 * puts on the intent. initData reads that extra and adds one of four custom views into
 * contentLayout, handing the information presenter to the profile and mobile views. On the
 * identity path, the ID view's dialog choice starts a picture pick. pictureResult then passes the
 * chosen images to uploadImage, which uploads them through UploadPresenter. uploadImageResult puts
 * the first returned URL back into the ID view. The upload path only has an effect after initId
 * has built informationIDView, because every call on it is null-safe.
 */
package com.dorlalio.drivers.module.information.activity

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.bean.information.BankList
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.databinding.ActivityInformationReplaceBinding
import com.dorlalio.drivers.module.information.InformationContract
import com.dorlalio.drivers.module.information.InformationPresenter
import com.dorlalio.drivers.module.information.view.InformationBankListView
import com.dorlalio.drivers.module.information.view.InformationIDView
import com.dorlalio.drivers.module.information.view.InformationMobileView
import com.dorlalio.drivers.module.information.view.InformationProfileView
import com.dorlalio.drivers.module.upload.UploadContract
import com.dorlalio.drivers.module.upload.UploadPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.buildUploadPath
import kotlin.jvm.JvmStatic

/**
 * 编辑Information
 * 有type判断区分，编辑具体哪一项
 */
class InformationReplaceActivity :
    DorlaLioActivity<InformationContract.Presenter, ActivityInformationReplaceBinding>(),
    InformationContract.InformationView, UploadContract.BaseUploadView {

    companion object {
        const val profile = "profile"
        const val mobile = "mobile"
        const val identity = "ID"
        const val bankList = "bankList"

        /**
         * The type should be one of the four constants above, because any other value makes
         * initData add no view. The riderBean goes in as "data" and the edit flag as "value", but
         * only the identity path reads that flag.
         */
        @JvmStatic
        fun start(context: Context, type: String, riderBean: RiderBean? = null, edit: Boolean = false) {
            val intent = Intent(context, InformationReplaceActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", riderBean)
            intent.putExtra("value", edit)
            context.startActivity(intent)
        }
    }

    /**
     * Only initId assigns this, so it stays null for every type except identity, and upload
     * results are then dropped.
     */
    var informationIDView: InformationIDView? = null
    /**
     * Lazy, so the upload presenter is only built when the first upload starts.
     */
    private val uploadPresenter: UploadContract.Presenter by lazy { UploadPresenter(this) }

    override fun createPresenter(): InformationContract.Presenter {
        return InformationPresenter(this)
    }

    override fun createViewBinding(): ActivityInformationReplaceBinding {
        return ActivityInformationReplaceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // This is null when start was called without a riderBean. The profile and ID branches then
        // skip setData.
        val riderBean: RiderBean? = intent.getParcelableExtra("data")
        when (intent?.getStringExtra("type")) {
            bankList -> {
                setTitleValue("选择开户行")
                val view = InformationBankListView(this)
                view.setBankList(getTestData())
                viewBinding?.contentLayout?.addView(view)
            }
            profile -> {
                setTitleValue(getString(R.string.information_profile))
                val view = InformationProfileView(this)
                view.setPresenter(presenter)
                // A null desc is passed as an empty string, so the profile view always gets a
                // non-null value.
                riderBean?.let { view.setData(it.desc ?: "") }
                viewBinding?.contentLayout?.addView(view)
            }
            mobile -> {
                setTitleValue(getString(R.string.title_mobile))
                val view = InformationMobileView(this)
                // The mobile view takes its data from DorlaLioUtils.getCustomer(), not from the
                // rider bean in the intent, and gets nothing when that call returns null.
                DorlaLioUtils.getCustomer()?.let { view.setData(it) }
                view.setPresenter(presenter)
                viewBinding?.contentLayout?.addView(view)
            }
            identity -> {
                setTitleValue(R.string.information_authentication)
                initId(riderBean)
                viewBinding?.contentLayout?.addView(informationIDView)
            }
        }
    }

    private fun initId(rider: RiderBean?) {
        informationIDView = InformationIDView(this)
        rider?.let { informationIDView?.setData(it) }
        // The extra defaults to false, and the elvis below covers the nullable intent.
        val edit = intent?.getBooleanExtra("value", false)
        informationIDView?.setType(edit ?: false)
        // Choice 0 calls startPictureChoose with 2 and any other choice calls it with 1. That
        // first argument comes back as the type in pictureResult and ends up as obj on each
        // UploadResult.
        informationIDView?.setDialogListener {
            if (it == 0) {
                startPictureChoose(2, 1, true)
            } else {
                startPictureChoose(1, 1, true)
            }
        }
    }

    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        // Returning early on an empty pick means no upload request is sent.
        if (data.isEmpty()) return

        uploadImage(type, data)
    }

    /**
     * Each picked image becomes one UploadResult that carries its URI, file name, an upload path
     * built from the prefix "r/q/", and the position passed in as obj.
     */
    private fun uploadImage(position: Int, data: List<ImageBean>?) {
        val list = arrayListOf<UploadResult>()
        data?.forEach {
            list.add(UploadResult().apply {
                file = it.imageUri
                path = buildUploadPath("r/q/")
                name = it.fileName
                obj = position
            })
        }
        uploadPresenter.uploadImageByOSS(true, list)
    }

    override fun uploadImageResult(
        isSuccess: Boolean,
        uploadResultList: List<UploadResult>?,
        obj: Any?
    ) {
        // Only the first result's url is used, and a null url becomes an empty string. The obj
        // value sent with the upload is not checked here.
        if (isSuccess && uploadResultList != null) {
            informationIDView?.setUserImage(uploadResultList[0].url ?: "")
        }
    }

    /**
     * Returns a fixed list of eight BankList entries in which only the first is marked selected.
     * It is the only source for the bank list view above.
     */
    private fun getTestData(): MutableList<BankList> {
        val list = arrayListOf<BankList>()
        list.add(BankList("建设银行", true))
        list.add(BankList("招商银行", false))
        list.add(BankList("工商银行", false))
        list.add(BankList("农业银行", false))
        list.add(BankList("兴业银行", false))
        list.add(BankList("柬埔寨", false))
        list.add(BankList("确定有", false))
        list.add(BankList("这些银行", false))

        return list
    }
}
