/*
 * Empty model that gives the web view presenter a required model instance.
 */
package com.dorlalio.drivers.module.webview

class WebViewModel : WebViewContract.WebViewModel{
}
