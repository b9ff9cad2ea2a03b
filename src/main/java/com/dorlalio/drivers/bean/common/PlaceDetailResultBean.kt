/*
 * Wraps a single nullable place detail in the result field.
 */
package com.dorlalio.drivers.bean.common

class PlaceDetailResultBean {
    var result: PlaceDetailBean? = null
}
