package com.dorlalio.drivers.http

/**
 * A request the server answered with an error code (-1 when it gave none).
 */
class ServicesException(val code: Int, message: String?) : RuntimeException(message)
