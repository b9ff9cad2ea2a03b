/*
 * Shows one violation and its audit, loaded by violation id, approval id or both, and lets the
 * user withdraw a submitted audit or resubmit a withdrawn or rejected one. init asks the shared
 * violation presenter for the detail, stores it in violationDetailBean, then fillData draws the
 * views and initBtn picks the button. The click handler reads that same stored bean. A successful
 * withdrawal reloads this screen, and a successful resubmission finishes it with RESULT_OK.
 */
package com.dorlalio.drivers.module.violation.detail

import android.app.Activity
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.violation.ViolationDetailBean
import com.dorlalio.drivers.databinding.ActivityViolationDetailBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.violation.ViolationCommonContract
import com.dorlalio.drivers.module.violation.ViolationCommonPresenter
import com.dorlalio.drivers.module.violation.apply.ViolationApplyActivity
import com.dorlalio.drivers.module.violation.helper.ViolationHelper
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

class ViolationDetailActivity : DorlaLioActivity<ViolationDetailContract.Presenter, ActivityViolationDetailBinding>(),
    ViolationDetailContract.View, ViolationCommonContract.View {
    companion object {
        /**
         * An extra is written only when its id is non-null, so a missing id reaches initData as
         * the -1 default. With a null requestCode, no result is awaited.
         */
        fun start(context: Activity, violationId: Long?, approvalId: Long? = null, requestCode: Int? = null) {
            val intent = Intent(context, ViolationDetailActivity::class.java)
            violationId?.let { intent.putExtra("data", it) }
            approvalId?.let { intent.putExtra("value", it) }
            when (requestCode) {
                null -> context.startActivity(intent)
                else -> context.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * It is set only by the detail callback in init. Until then it is null, and the click handler,
     * submitAgain and fillData all return early.
     */
    private var violationDetailBean: ViolationDetailBean? = null

    private val violationCommonPresenter by lazy { ViolationCommonPresenter(this) }

    override fun createViewBinding() = ActivityViolationDetailBinding.inflate(layoutInflater)

    override fun createPresenter() = ViolationDetailPresenter(this)

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.violation_detail_title)

        viewBinding?.violationDetailImages?.setViewPicture { list, position ->
            BusinessHelper.openPreviewPicture(this@ViolationDetailActivity, list, position)
        }

        viewBinding?.violationDetailSubmit?.setOnClickListener {
            // A passed audit does nothing, and a withdrawn or rejected one goes to resubmission.
            // Any other state is sent to withdrawal, although initBtn shows the button only for
            // submitted audits or for withdrawn or rejected ones with is_show_appeal.
            val approval = violationDetailBean?.audit ?: return@setOnClickListener
            if (approval.hasPass()) return@setOnClickListener
            if (approval.hasWithdraw() || approval.hasReject()) {
                submitAgain()
            } else {
                withdrawViolation()
            }
        }
    }

    override fun initData() {
        // -1 marks a missing id. init rejects the call only when both ids are 0 or less, so either
        // id alone is enough.
        init(intent.getLongExtra("data", -1), intent.getLongExtra("value", -1))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The ids come from the new intent, and a null intent gives -1 for both, which init treats
        // as a data error.
        init(intent?.getLongExtra("data", -1) ?: -1,
            intent?.getLongExtra("value", -1) ?: -1)
    }

    private fun init(violationId: Long, approvalId: Long) {
        // For example, ids of -1 and 42 pass this check, and the request is sent with -1 as the
        // violation id.
        if (violationId <= 0 && approvalId <= 0) {
            showToast(R.string.data_error.toResString())
            killMySelf()
            return
        }
        violationCommonPresenter.requestViolationDetail(violationId, approvalId) {
            // The bean is stored before drawing because fillData and initBtn read only the field.
            violationDetailBean = it
            fillData()
        }
    }

    private fun submitAgain() {
        val detail = violationDetailBean ?: return
        // 6552 is the request code that onActivityResult matches.
        ViolationApplyActivity.start(this, detail.violation, detail.audit, 6552)
    }

    private fun withdrawViolation() {
        // No request is made when the bean has no audit id. On a true result, RESULT_OK is set and
        // the detail is reloaded from the current bean's ids, with 0 for a missing id.
        violationCommonPresenter.withdrawViolation(violationDetailBean?.audit?.id ?: return) {
            if (it == true) {
                showToast(R.string.violation_withdraw_success)
                setResult(Activity.RESULT_OK)
                init(violationDetailBean?.violation?.id ?: 0, violationDetailBean?.audit?.id ?: 0)
            }
        }
    }

    private fun fillData() {
        // Without an audit nothing is redrawn, and the button keeps its previous state.
        violationDetailBean?.audit ?: return

        //申请信息
        viewBinding?.violationDetailApprovalStatus?.text = violationDetailBean?.audit?.formatStatusDesc()
        viewBinding?.violationDetailType?.text = violationDetailBean?.violation?.formatTypeDesc()
        viewBinding?.violationDetailDistanceToDestination?.text = violationDetailBean?.violation?.distance?.toString()
        viewBinding?.violationDetailReason?.text = violationDetailBean?.audit?.getViolationReason()
        //图片
        viewBinding?.violationDetailImages?.let {
            val imgList = ViolationHelper.formatApprovalImageList(violationDetailBean?.audit)
            when {
                // The image grid is hidden when the list is null or empty, but its data is still
                // set.
                imgList.isNullOrEmpty() -> it.visible(false)
                else -> it.visible(true)
            }
            it.setImageData(imgList, false, false)
            it.titleView?.text = R.string.violation_image_title.toResString()
        }
        //流程列表
        viewBinding?.violationDetailApprovalProcess?.updateData(violationDetailBean?.record_list?.toMutableList())
        initBtn()
    }

    private fun initBtn() {
        // The layout is hidden first so that each reload decides the button again from scratch.
        viewBinding?.violationDetailSubmitLayout?.visible(false)
        if (violationDetailBean?.audit?.isSubmit() == true) {
            viewBinding?.violationDetailSubmitLayout?.visible(true)
            viewBinding?.violationDetailSubmit?.text = R.string.violation_withdraw.toResString()
        } else {
            // Passed status is checked here on the violation, while the click handler checks it on
            // the audit.
            if (ViolationHelper.hasPass(violationDetailBean?.violation))
                return
            if (violationDetailBean?.audit?.hasWithdraw() == true || violationDetailBean?.audit?.hasReject() == true) {
                if (violationDetailBean?.is_show_appeal == true) {
                    viewBinding?.violationDetailSubmitLayout?.visible(true)
                    viewBinding?.violationDetailSubmit?.text = R.string.submit_again.toResString()
                }
            }
        }
    }

    override fun requestDataResult(what: Int, obj: Any?, extra: Any?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A successful resubmission finishes this screen and passes RESULT_OK on to the caller
            // instead of reloading.
            6552 ->
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    killMySelf()
                }
        }
    }
}
