/*
 * One search result: description, place id and structured formatting, all nullable.
 */
package com.dorlalio.drivers.bean.common

class SearchResultItemBean {
    var description: String? = null
    var place_id: String? = null
    var structured_formatting: StructureFormatBean? = null
}
