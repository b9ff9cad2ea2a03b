/*
 * Applies the base adapter unchanged to Customer, giving null when parsing throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.login.Customer

class TypeAdapterCustomer : TypeAdapterBase<Customer>()
