/*
 * A shared function object for (String, String) callbacks that ignores both arguments.
 */
package app.ui2

object NoOpStringPairAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {}
}
