/*
 * Pairs an environment string with a version string, both null until set.
 */
package com.dorlalio.drivers.bean.common

class DevVersion {
    var env: String? = null
    var version: String? = null
}
