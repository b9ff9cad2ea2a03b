/*
 * Shows up to nine images in a four-column grid, with a trailing add cell and per-image delete
 * icons when editable. The adapter data holds image items plus at most one add item. imageList
 * filters out the add item and feeds the counter, the viewer, the URLs and the remaining quota.
 * refreshAddItem rebuilds the data after every change. New images arrive through setImageData
 * after the add listener has asked the host for them.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.order.MultiItemImage
import com.dorlalio.drivers.databinding.ViewOrderUploadImageBinding
import com.dorlalio.drivers.module.common.dialog.CentreSelectDialog
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.load
import com.dorlalio.drivers.utils.visible

/**
 * 上传图片：已上传图片的网格，可编辑时末尾有添加格、每张图可删除
 */
class OrderUploadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        const val MAX_IMAGE = 9
    }

    private val bind: ViewOrderUploadImageBinding
    private var editable = false
    private var viewPicture: ((List<ImageBean>, Int) -> Unit)? = null
    private var addImageListener: ((type: Int, max: Int, multiple: Boolean) -> Unit)? = null

    val titleView: TextView
        get() = bind.title

    private val imageAdapter = object : BaseMultiItemQuickAdapter<MultiItemImage, BaseViewHolder>() {
        init {
            addItemType(MultiItemImage.item, R.layout.item_recycler_image_select)
            addItemType(MultiItemImage.add, R.layout.item_recycler_image_add)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemImage) {
            // Add cells are left as inflated; only image items are bound.
            if (item.itemType != MultiItemImage.item) return
            val image = item.item
            holder.getView<ImageView>(R.id.ivPicture).load(image?.imageUrl.formatCDN("!144x144.jpg"))
            // The delete icon follows the editable flag from the last setImageData call.
            holder.getView<ImageView>(R.id.ivSelect).visible(editable)
        }
    }

    init {
        orientation = VERTICAL
        bind = ViewOrderUploadImageBinding.inflate(LayoutInflater.from(context), this, true)
        bind.recyclerView.layoutManager = GridLayoutManager(context, 4)
        bind.recyclerView.adapter = imageAdapter
        imageAdapter.addChildClickViewIds(R.id.ivSelect)
        imageAdapter.setOnItemChildClickListener { _, _, position ->
            imageAdapter.removeAt(position)
            refreshAddItem()
        }
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.data[position].itemType == MultiItemImage.add) {
                chooseImage()
            } else {
                val images = imageList().mapNotNull { it.item }
                // The adapter position is passed as is; because the add cell is always last, it
                // equals the index in the filtered image list.
                viewPicture?.invoke(images, position)
            }
        }
    }

    private fun imageList() = imageAdapter.data.filter { it.itemType == MultiItemImage.item }

    private fun chooseImage() {
        val dialog = CentreSelectDialog(context, context.resources.getStringArray(R.array.picture_selection))
        dialog.show()
        dialog.setTitle(context.getString(R.string.title_upload_image))
        dialog.setOnItemListener { position, _ ->
            dialog.dismiss()
            // 0 拍照，1 相册
            addImageListener?.invoke(position, MAX_IMAGE - imageList().size, true)
        }
    }

    /**
     * replace true replaces the shown images; otherwise the new ones are appended (after an
     * upload).
     */
    fun setImageData(list: ArrayList<MultiItemImage>?, editable: Boolean, replace: Boolean = false) {
        this.editable = editable
        val images = ArrayList<MultiItemImage>()
        if (!replace) images.addAll(imageList())
        list?.forEach { image ->
            if (images.none { it.item?.imageUrl == image.item?.imageUrl }) images.add(image)
        }
        imageAdapter.setList(images)
        refreshAddItem()
    }

    private fun refreshAddItem() {
        val images = imageList()
        val data = ArrayList<MultiItemImage>(images)
        // The add cell appears only while editable and below nine images; at nine, the grid shows
        // images only.
        if (editable && images.size < MAX_IMAGE) data.add(MultiItemImage(MultiItemImage.add))
        imageAdapter.setList(data)
        // Counts images only, for example 3/9.
        bind.titleNum.text = "${images.size}/$MAX_IMAGE"
    }

    /**
     * URLs of the uploaded images; null when there are none.
     */
    fun getImageUrls(): ArrayList<String>? {
        val urls = imageList().mapNotNull { it.item?.imageUrl }
        // Images without a URL are left out.
        return if (urls.isEmpty()) null else ArrayList(urls)
    }

    fun setViewPicture(l: (List<ImageBean>, Int) -> Unit) {
        viewPicture = l
    }

    fun setAddImageListener(l: (type: Int, max: Int, multiple: Boolean) -> Unit) {
        addImageListener = l
    }
}
