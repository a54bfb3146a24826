/*
 * Labels zero-based values one-based: value 0 gives "1.", and 2.7 truncates to "3.".
 */
package ui.util

class NumberedItemFactory(val index: Int) : (Number) -> LeaderSpan {
    override fun invoke(value: Number): LeaderSpan {
        return LeaderSpan(index, "${value.toInt() + 1}.")
    }
}
