package com.dorlalio.drivers.bean.common

/**
 * A matched part of a search suggestion's text.
 */
class MatchInfoBean {
    var length: Int = 0
    var offset: Int = 0
}
