package com.dorlalio.library.base.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic for money, free of binary floating point errors.
 */
object OperationUtils {

    @JvmStatic
    fun sum(a: Double, b: Double): Double = BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).toDouble()

    @JvmStatic
    fun sub(a: Double, b: Double): Double = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toDouble()

    @JvmStatic
    fun multiply(a: Double, b: Double): Double = BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).toDouble()

    /** a / b rounded half up to [scale] digits. */
    @JvmStatic
    fun divide(a: Double, b: Double, scale: Int): Double =
        BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toDouble()

    /** [value] rounded half up to [digits] digits. */
    @JvmStatic
    fun formatDigits(value: Double, digits: Int): Double =
        BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toDouble()
}
