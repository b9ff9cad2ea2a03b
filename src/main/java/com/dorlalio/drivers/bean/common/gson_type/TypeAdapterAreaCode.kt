/*
 * Applies the base adapter unchanged to AreaCodeBean, giving null when parsing throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.common.AreaCodeBean

class TypeAdapterAreaCode : TypeAdapterBase<AreaCodeBean>()
