/*
 * Applies the base adapter unchanged to OrderCompensate, giving null when parsing throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.order.OrderCompensate

class TypeAdapterCompensate : TypeAdapterBase<OrderCompensate>()
