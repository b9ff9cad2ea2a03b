/*
 * Shows one order's details to a driver and runs the pick-up and photo steps for it. initData
 * resolves the order number and asks the presenter for details, and the presenter answers through
 * setOrderDetails, which fills every view and wires its listeners. Each photo request sets
 * pictureChooseFrom before startPictureChoose. The chain pictureResult, uploadImage,
 * uploadImageByOSS and uploadImageResult then reads that value to decide where the uploaded URL
 * goes. OrderOperationEvent records the pending operation and order, and orderOperation and
 * orderPickUp replay them later from dialogs.
 */
package com.dorlalio.drivers.module.order.detail

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.common.UploadResult
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.bean.event.OrderOperationEvent
import com.dorlalio.drivers.bean.order.MultiItemImage
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.bean.order.OrderDetails
import com.dorlalio.drivers.databinding.ActivityOrderDetailsBinding
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.drivers.module.common.dialog.OrderOperationDialog
import com.dorlalio.drivers.module.common.dialog.OrderTakeDialog
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.order.helper.OrderHelper
import com.dorlalio.drivers.module.order.list.OrderListContract
import com.dorlalio.drivers.module.order.list.OrderListPresenter
import com.dorlalio.drivers.module.order.progress.OrderProgressActivity
import com.dorlalio.drivers.module.upload.UploadContract
import com.dorlalio.drivers.module.upload.UploadPresenter
import com.dorlalio.drivers.utils.DorlaLioAppLinkUtils
import com.dorlalio.drivers.utils.buildUploadPath
import com.dorlalio.drivers.utils.formatRateValue
import com.dorlalio.drivers.utils.getCurrentCurrencyCode
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.library.base.utils.isCn
import com.dorlalio.library.base.utils.isKh
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity: DorlaLioActivity<OrderDetailContract.Presenter, ActivityOrderDetailsBinding>()
  , OrderDetailContract.OrderDetailBaseView, OrderListContract.OrderListBaseView, UploadContract.BaseUploadView {

  /**
   * The "type" extra, with -1 (absent) turned into null so the views receive null rather than a
   * sentinel.
   */
  private val type by lazy {
    val intExtra = intent.getIntExtra("type", -1)
    if (intExtra == -1) null else intExtra
  }
  /**
   * Defaults to 0. When it equals from_uploadImage (1), setOrderDetails scrolls to the bottom.
   */
  private val from by lazy { intent.getIntExtra("from", 0) }
  private val orderPresenter by lazy { OrderListPresenter(this) }
  /**
   * Set in initData. The progress button reads it at click time.
   */
  var orderNo: String? = null
  /**
   * Filled only by onOperationEvent. orderPickUp reads it, so an OrderOperationEvent must arrive
   * before a replayed pick-up.
   */
  var operationOrder: Order? = null
  private val uploadPresenter by lazy { UploadPresenter(this) }
  /**
   * Set after a pictureChooseFrom 2 upload succeeds, then handed to requestOrderTakeOut.
   */
  var mFoodPhoto: String? = null
  /**
   * Recorded from the last OrderOperationEvent. orderOperation maps 0, 1 and 2 to an action and
   * ignores null or any other value.
   */
  var currentOperation: Int? = null
  // 0: images for the upload view, 1: photo for a pending operation, 2: food photo for take-out pick up
  var pictureChooseFrom = 0

  override fun createPresenter(): OrderDetailContract.Presenter  = OrderDetailPresenter(this)

  override fun createViewBinding() = ActivityOrderDetailsBinding.inflate(layoutInflater)

  /**
   * Takes the order number from the "id" extra. If that is null or empty, it uses the "orderno"
   * query parameter of an app-link intent, else "". The details arrive later through
   * setOrderDetails.
   */
  override fun initData() {
    initBar()
    orderNo = intent.getStringExtra("id")
    if (orderNo.isNullOrEmpty()) {
      orderNo = DorlaLioAppLinkUtils.getQueryParameterByIntent(intent, "orderno") ?: ""
    }
    presenter.getOrderDetails(orderNo ?: "")
    get().orderItem?.updateAbnormal(false)
    get().orderDetailsInfo?.setTranslateListener {
      // The presenter's callback message is shown in a single-button dialog.
      presenter.requestTranslate(it) { msg ->
        CommonSingleBtnDialog(this)
          .setMsg(msg)
          .setRightButton(R.string.dialog_tips_now)
          .show()
      }
    }
  }

  private fun initBar() {
    val rightView = getRightView()
    rightView.text = getString(R.string.title_order_progress)
    rightView.visible(true)
    rightView.setOnClickListener {
      OrderProgressActivity.start(this, orderNo)
    }
  }

  /**
   * Runs on every fetched result, including refetches from onEvent, so all listeners are set again
   * each time.
   */
  override fun setOrderDetails(details: OrderDetails) {
    // Status 8 forces the completed title. Otherwise the title is derived from delivery_status.
    if (details.status == 8) {
      setTitleValue(R.string.title_order_completed)
    } else {
      setTitleValue(OrderHelper.setDeliveryStatus(this, details.delivery_status))
    }
    getViewBinding()?.apply {
      orderItem?.update(details, type, false)
      orderItem?.setStoreLogoOnClick { list, position ->
        list ?: return@setStoreLogoOnClick
        BusinessHelper.openPreviewPicture(this@OrderDetailActivity, position, list)
      }
      orderItem?.setAddressImageOnClick { list ->
        val images = ArrayList<ImageBean>().apply {
          // Null or empty URLs are skipped, so ["a", "", null] yields one preview image.
          list.forEach {
            if (!it.isNullOrEmpty()) {
              val imageBean = ImageBean()
              imageBean.imageUrl = it
              add(imageBean)
            }
          }
        }
        BusinessHelper.openPreviewPicture(this@OrderDetailActivity, images)
      }
      orderDetailsInfo?.setData(details)
      orderDetailsInfo?.setProductImageListener {
        // Only the first bag's first product's images are previewed. `it` is the tapped index.
        val bags = details.bags ?: return@setProductImageListener
        val images = ArrayList<ImageBean>().apply {
          bags[0].products!![0].images?.forEach {
            val imageBean = ImageBean()
            imageBean.imageUrl = it
            add(imageBean)
          }
        }
        BusinessHelper.openPreviewPicture(this@OrderDetailActivity, images, it)
      }

      // The product list is shown only for type 1 orders.
      if (details.type == 1) {
        productListView?.setData(details.bags)
      } else {
        productListView?.visible(false)
      }

      bottomView?.apply {
        initData(details, 1, type, orderPresenter)
        setPickUp {
          val uploadImages = uploadImageView?.getImageUrls()
          // Pick-up needs at least one image URL in the upload view, otherwise only a toast
          // appears.
          if (uploadImages.isNullOrEmpty()) {
            showToast(this, R.string.toast_upload_image)
          } else {
            val content = if (details.haveTakeWay()) {
              R.string.dialog_delivered_order.toResString()
            } else {
              R.string.dialog_delivered_order.toResString()
            }
            CommonConfirmDialog(context)
              .setTitleTips(context.getString(R.string.dialog_Details))
              .setMsg(content)
              .setRightClickListener {
                if (details.haveLarge()) {
                  showToast(R.string.large_order_tips.toResString())
                }
                // Posts a type 1 operation event for the bottom view's order. onOperationEvent
                // here also records it, so a later "location" dialog can replay this pick-up.
                OrderOperationEvent().apply {
                  this.order = bottomView?.order
                  type = 1
                  EventBus.getDefault().post(this)
                }
                // On success, requestOrderPickUp posts a "remove" OrderEvent.
                requestOrderPickUp(details.order_no!!, uploadImages)
              }
              .show()
          }
        }
      }

      // The abnormal view shows only when a reason exists, and its text falls back to "".
      unNormalView?.visible(details.unnormal_reason != null)
      unNormalView?.setData(details.unnormal_status, details.unnormal_reason?.currentText ?: "")
    }
    // The cash conversion block applies only to cash-paying orders outside the cn region.
    val notCn = !details.region_code.isCn()
    LogUtils.d(notCn, details.region_code)
    if (details.havePayCash() && notCn) {
      presenter.getCurrencyMain()
      get().collectionBitmap.visibility = View.INVISIBLE
      // For kh, the total goes through formatRateValue with the current currency code and "USD".
      // Other regions show the raw total.
      val showPrice = if (details.region_code.isKh()) {
        details.total_pay_price.formatRateValue(getCurrentCurrencyCode(this), "USD")
      } else {
        details.total_pay_price
      }
      get().changeMoneyView.setData(details.currency_code ?: "", showPrice, details.exchange_rate, details.region_code)
    }
    get().changeMoneyView.visible(details.havePayCash() && notCn)

    // Non-take-away orders use the upload view for confirm images, while take-away orders use it
    // for the food photo.
    if (!details.haveTakeWay()) {
      // The upload view is shown, and its images are editable, while delivery_status is 4 or 8;
      // existing images below keep it shown in later states too, locked.
      getViewBinding()?.uploadImageView?.visible(details.delivery_status == 4 || details.delivery_status == 8)
      if (from == from_uploadImage) {
        // Posted so the scroll runs after layout, when the content height is known.
        getViewBinding()?.nestedScrollView?.post {
          getViewBinding()?.nestedScrollView?.fullScroll(View.FOCUS_DOWN)
        }
      }
      // True when the list is null or non-empty. Null enters with an empty list, [] skips, and
      // ["x"] adds one image.
      if (details.rider_confirm_images?.isEmpty() != true) {
        val uploadImages = ArrayList<MultiItemImage>().apply {
          details.rider_confirm_images?.forEach {
            add(MultiItemImage(1).apply {
              item = ImageBean().apply {
                imageUrl = it
              }
            })
          }
        }
        val editable = details.delivery_status == 4 || details.delivery_status == 8
        getViewBinding()?.uploadImageView?.setImageData(uploadImages, editable, true)
        // Overrides the visibility set earlier: once images are present, the view is hidden only
        // at status 2.
        getViewBinding()?.uploadImageView?.visible(details.delivery_status != 2)
      }
    } else {
      // The food photo is shown only when non-blank and delivery_status is 16 or 32. It is always
      // read-only.
      val foodPhoto = details.food_photo
      getViewBinding()?.uploadImageView?.visible(
        !foodPhoto.isNullOrBlank() && (details.delivery_status == 16 || details.delivery_status == 32)
      )
      if (foodPhoto != null) {
        getViewBinding()?.uploadImageView?.setImageData(ArrayList<MultiItemImage>().apply {
          add(MultiItemImage(1).apply {
            item = ImageBean().apply {
              imageUrl = foodPhoto
            }
          })
        }, false, true)
      }
    }

    getViewBinding()?.uploadImageView?.apply {
      setViewPicture { list, position ->
        BusinessHelper.openPreviewPicture(this@OrderDetailActivity, list, position)
      }
      // Images added from the upload view route to pictureChooseFrom 0. Picker type 0 maps to mode
      // 2, other types to mode 1, and maxSize passes through.
      setAddImageListener { type, maxSize, multiple ->
        pictureChooseFrom = 0
        if (type == 0) startPictureChoose(2, maxSize)
        else startPictureChoose(1, maxSize)
      }
    }
  }

  /**
   * sure and photo default to null. After the presenter reports success, other screens get a
   * "remove" OrderEvent for this order number.
   */
  private fun requestOrderPickUp(orderNo: String, imageList: ArrayList<String>?, sure: Int? = null, photo:String? = null) {
    presenter.pickUp(orderNo, imageList, sure, photo) {
      OrderEvent().let {
        it.orderNo = orderNo
        it.type = "remove"
        EventBus.getDefault().post(it)
      }
    }
  }

  /**
   * Any event with a non-blank order number refetches that number's details, even if it is not
   * this screen's order.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: OrderEvent) {
    if (!event.orderNo.isNullOrBlank()) {
      event.orderNo?.let { presenter.getOrderDetails(it) }
    }
    // Only the top activity shows the dialog. The photo branch uploads one image via
    // pictureChooseFrom 1, and "continue" replays without a photo.
    if (ActivityUtils.getTopActivity() == this && event.type == "location") {
      OrderOperationDialog(this)
        .setTitleTips(R.string.dialog_tips)
        .setMsg(getString(R.string.dialog_violation_msg))
        .setSecondClickListener {
          pictureChooseFrom = 1
          startPictureChoose(2, 1)
        }
        .setRightButton(getString(R.string.dialog_violation_continue)) {
          orderOperation()
        }.show()
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOperationEvent(event: OrderOperationEvent) {
    currentOperation = event.type
    operationOrder = event.order
  }

  /**
   * Each case passes sure = 1 and the optional photo URL.
   */
  private fun orderOperation(photo: String? = null) {
    when (currentOperation) {
      0 -> getViewBinding()?.bottomView?.requestSigInOut(1, photo)
      1 -> orderPickUp(1, photo)
      2 -> getViewBinding()?.bottomView?.requestOrderComplete(1, photo)
    }

  }

  /**
   * Take-away orders go through the bottom view with mFoodPhoto. Others need upload view images
   * and do nothing when there are none.
   */
  private fun orderPickUp(sure: Int?, photo: String?) {
    if (operationOrder != null && operationOrder!!.haveTakeWay()) {
      getViewBinding()?.bottomView?.requestOrderTakeOut(sure, photo, mFoodPhoto)
    } else {
      val uploadImages = getViewBinding()?.uploadImageView?.getImageUrls()
      if (!uploadImages.isNullOrEmpty()) {
        requestOrderPickUp(operationOrder?.order_no ?: "", uploadImages, sure, photo)
      }
    }
  }

  override fun resultCallBack(what: Int, obj: Any?, obj2: Any?) {
    when(what) {
      // Code 18 offers a food photo (pictureChooseFrom 2, one image) or continues the pick-up with
      // no photo.
      18 -> {
        R.string.dialog_delivered_order.toResString()
        OrderTakeDialog(this)
          .setTitleTips(R.string.dialog_Details)
          .setSecondClickListener {
            pictureChooseFrom = 2
            startPictureChoose(2, 1)
          }
          .setRightBtnText(getString(R.string.dialog_violation_continue))
          .setRightClickListener {
            orderPickUp(null, null)
          }.show()
      }
    }
  }

  override fun pictureResult(type: Int, data: List<ImageBean>) {
    super.pictureResult(type, data)
    // An empty selection is ignored after the base handling.
    if (data.isEmpty()) return
    uploadImage(data)
  }

  private fun uploadImage(data: List<ImageBean>?) {
    val uList = ArrayList<UploadResult>()
    if (!data.isNullOrEmpty()) {
      data.forEach {
        // pictureChooseFrom 1 uploads under the "r/v" prefix, and every other value uses "o/". All
        // images go in one upload call.
        val path = if (pictureChooseFrom == 1) {
          buildUploadPath("r/v")
        } else {
          buildUploadPath("o/")
        }
        uList.add(UploadResult().apply {
          file = it.imageUri
          this.path = path
          name = it.getFileName()
        })
      }
    }
    uploadPresenter.uploadImageByOSS(true, uList)
  }

  override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
    if (isSuccess) {
      val imageList: ArrayList<MultiItemImage> = ArrayList()
      val uploadList = ArrayList<String>()
      // Deduplicates by URL, so two results sharing a URL give one image.
      uploadResultList?.forEach {
        if (!uploadList.contains(it.url)) {
          val imageBean = ImageBean().apply {
            imageUri = it.file
            imageUrl = it.url
          }
          val e = MultiItemImage(1).apply { this.item = imageBean }
          imageList.add(e)
          uploadList.add(it.url ?: "")
        }
      }
      // pictureChooseFrom is read here at completion, so its value at that moment decides the
      // target. Case 0 fills the editable upload view, case 1 replays the operation with the first
      // URL, and case 2 stores the first URL as the food photo, then retries the pick-up.
      when (pictureChooseFrom) {
        0 -> getViewBinding()?.uploadImageView?.setImageData(imageList, true)
        1 -> {
          if (uploadResultList != null) {
            LogUtils.d("拍照 " + uploadResultList[0].url)
            orderOperation(photo = uploadResultList[0].url)
          }
        }
        2 -> {
          if (uploadResultList != null) {
            mFoodPhoto = uploadResultList[0].url
            orderPickUp(null, null)
          }
        }
      }

    } else {
      // On failure, state is left unchanged and a toast is shown.
      showToast(this, R.string.toast_upload_failed)
    }
  }

  override fun requestOrderListDataResult(
    success: Boolean,
    isRefresh: Boolean,
    dataList: List<Order>
  ) {

  }

  override fun needEventBus() = true

  companion object {
    @JvmStatic
    fun start(context: Context, status: Int?, orderNo: String, from: Int? = 0) {
      val intent = Intent(context, OrderDetailActivity::class.java)
      intent.putExtra("type", status)
      intent.putExtra("id", orderNo)
      intent.putExtra("from", from)
      context.startActivity(intent)
    }

    /**
     * Passing this value as from makes setOrderDetails scroll to the upload area.
     */
    val from_uploadImage = 1
  }
}
