/*
 * Wraps a single translatedText string, which stays null until it is set.
 */
package com.dorlalio.drivers.bean.order

class TranslateBean {

    var translatedText: String? = null

}
