/*
 * Declares a single count() contract that returns an integer tally.
 */
package app.ib.counting

interface ItemCounter {
    fun count(): Int
}
