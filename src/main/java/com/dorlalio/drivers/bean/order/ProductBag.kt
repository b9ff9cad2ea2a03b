/*
 * Holds a list of products along with quantity, amount, discount and packing-fee totals for the
 * group.
 */
package com.dorlalio.drivers.bean.order

class ProductBag {

    var quantity = 0
    var amount = 0f
    var discount_save_amount = 0f
    var final_amount = 0f
    var packing_fee: Float? = 0f
    var products: ArrayList<Product>? = null

}
