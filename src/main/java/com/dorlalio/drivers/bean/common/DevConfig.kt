/*
 * Holds one flag telling whether the dev environment is on; false by default.
 */
package com.dorlalio.drivers.bean.common

class DevConfig {
    var isDevEnvironment = false
}
