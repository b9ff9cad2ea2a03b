/*
 * Applies the base adapter unchanged to MessageBean, giving null when parsing throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.message.MessageBean

class TypeAdapterMessage : TypeAdapterBase<MessageBean>()
