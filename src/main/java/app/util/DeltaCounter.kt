/*
 * Holds one mutable Int count, zero by default, with data-class equality.
 */
package app.util

data class DeltaCounter(var count: Int = 0)
