/*
 * Accepts any string, ignores it and returns Unit.
 */
package dashboard.account

object NoOpStringFunction : (String) -> Unit {
    override fun invoke(
        p1: String,
    ) = Unit
}
