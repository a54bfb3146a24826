package ui.text.style

/**
 * How overflowed line of text should be handled.
 */

fun overflowEquals(overflow: Int, other: Int): Boolean {
    return overflow == other
}

/**
 * Codes 1, 2 and 3 map to Clip, Ellipsis and Visible; any other code, zero included, gives
 * "Invalid".
 */
fun overflowToString(overflow: Int): String {
    return when {
        overflowEquals(overflow, 1) -> "Clip"
        overflowEquals(overflow, 2) -> "Ellipsis"
        overflowEquals(overflow, 3) -> "Visible"
        else -> "Invalid"
    }
}
