/*
 * Shared BigDecimal constants for one hundred and five million.
 */
package app.limits

import java.math.BigDecimal

object Limits {
    val ONE_HUNDRED = BigDecimal(100)
    val FIVE_MILLION = BigDecimal(5_000_000)
}
