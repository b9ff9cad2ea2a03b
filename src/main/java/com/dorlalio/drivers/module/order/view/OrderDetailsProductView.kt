/*
 * Lists a takeaway order's products grouped by bag. The outer list has one row per bag, labelled
 * from #1, and each row hosts a nested list of that bag's products rendered by ProductAdapter.
 * setData replaces the bag list.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.order.Product
import com.dorlalio.drivers.bean.order.ProductBag
import com.dorlalio.drivers.databinding.ViewOrderProductBinding
import com.dorlalio.drivers.utils.formatPriceValue

/**
 * 外卖单的商品列表，按袋分组
 */
class OrderDetailsProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val bind: ViewOrderProductBinding

    private val bagAdapter = object : BaseQuickAdapter<ProductBag, BaseViewHolder>(R.layout.item_recycler_order_product_bag_list) {
        override fun convert(holder: BaseViewHolder, item: ProductBag) {
            // Uses the adapter position plus one, so the first bag shows #1.
            holder.setText(R.id.tvBagIndex, "#${holder.bindingAdapterPosition + 1}")
            holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                // A new layout manager and ProductAdapter are made each time a bag row is bound,
                // so a recycled row never keeps the previous bag's products.
                adapter = ProductAdapter().apply { setList(item.products) }
            }
        }
    }

    init {
        orientation = VERTICAL
        bind = ViewOrderProductBinding.inflate(LayoutInflater.from(context), this)
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = bagAdapter
    }

    fun setData(bags: ArrayList<ProductBag>?) {
        bagAdapter.setList(bags)
    }

    class ProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_recycler_order_product_list) {
        override fun convert(holder: BaseViewHolder, item: Product) {
            holder.setText(R.id.tvName, item.productTitle)
            holder.setText(R.id.tvNum, "x${item.quantity}")
            // The option text is the non-null SKU option titles followed by the condiment titles,
            // each condiment preferring its localized title over item_title. For example, SKU
            // "Large" and condiment "Cheese" give "Large, Cheese".
            holder.setText(R.id.tvOption, (item.skus.mapNotNull { it.optionTitle } +
                    item.condiments.mapNotNull { it.item_title_lang?.currentText ?: it.item_title }).joinToString(", "))
            holder.setText(R.id.tvPrice, item.pay_price.formatPriceValue(true))
            holder.setText(R.id.tvFinalPrice, item.finalPrice.formatPriceValue(true))
        }
    }
}
