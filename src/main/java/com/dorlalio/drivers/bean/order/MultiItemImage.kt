/*
 * Entry for an image-picker adapter list: itemType is 1 for an image entry or 2 for the add
 * button, and it defaults to add.
 */
package com.dorlalio.drivers.bean.order

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlalio.drivers.bean.common.ImageBean

//图片选择
class MultiItemImage(override val itemType: Int = add) : MultiItemEntity {
    companion object {
        const val item: Int = 1
        const val add: Int = 2
    }

    var item: ImageBean? = null
    var select: Boolean = true
}
