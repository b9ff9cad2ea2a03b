/*
 * Shows the detail block of an order: the order number with a copy action, the order and arrival
 * times, customer and store notes with a translate action, and a horizontal strip of product
 * images. setData fills every part from one OrderDetails. The translate and image-click callbacks
 * are stored in fields and read at click time, so they may be set before or after setData.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.order.OrderDetails
import com.dorlalio.drivers.databinding.ViewOrderItemDetailsBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.visible

/**
 * 订单详情：订单号（可复制）、下单与送达时间、备注（可翻译）、商品图片
 */
class OrderDetailsDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val bind: ViewOrderItemDetailsBinding
    private var translateListener: ((String) -> Unit)? = null
    private var productImageListener: ((Int) -> Unit)? = null

    /**
     * Each URL gets the CDN suffix for a 144x144 thumbnail before loading.
     */
    private val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycler_product_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<android.widget.ImageView>(R.id.ivProduct).load(item.formatCDN("!144x144.jpg"))
        }
    }

    init {
        orientation = VERTICAL
        bind = ViewOrderItemDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bind.recyclerView.adapter = imageAdapter
        // Passes only the position; the host must map it back to the images of the same
        // OrderDetails.
        imageAdapter.setOnItemClickListener { _, _, position -> productImageListener?.invoke(position) }
    }

    fun setData(details: OrderDetails) {
        bind.tvOrderNo.text = details.order_no
        bind.tvCopyOrderNo.setOnClickListener {
            ClipboardUtils.copyText(details.order_no)
            showToast(R.string.copy_success)
        }
        // Times are multiplied by 1000 before formatting, so the fields are treated as seconds; a
        // null create time leaves the text null.
        bind.tvCreateTime.text = details.create_time?.let { DorlaLioDateUtils.formatDate(it * 1000) }
        // The arrival row is hidden when the time is 0 or less, but its text is still set.
        bind.arriveLayout.visible(details.rider_deliveried_time > 0)
        bind.tvArriveTime.text = DorlaLioDateUtils.formatDate(details.rider_deliveried_time * 1000)

        // 备注：顾客和商家的留言
        val notes = listOfNotNull(details.message?.user?.currentText, details.message?.store?.currentText)
            .filter { it.isNotEmpty() }
        // Null and empty notes are dropped, so translate shows only when at least one note has
        // text and receives the kept notes joined by newlines.
        bind.noteFlexView.setDataList(ArrayList(notes))
        bind.tvTranslate.visible(notes.isNotEmpty())
        bind.tvTranslate.setOnClickListener { translateListener?.invoke(notes.joinToString("\n")) }

        // 只预览第一件商品的图片
        val images = details.bags?.firstOrNull()?.products?.firstOrNull()?.images ?: ArrayList()
        // Any missing bag, product or image list gives an empty list, which hides the strip.
        bind.productImageList.visible(images.isNotEmpty())
        imageAdapter.setList(images)
    }

    fun setTranslateListener(l: (String) -> Unit) {
        translateListener = l
    }

    fun setProductImageListener(l: (Int) -> Unit) {
        productImageListener = l
    }
}
