/*
 * Accepts any string and returns Unit with no side effect.
 */
package dashboard.account

object NoOpStringAction : (String) -> Unit {
    override fun invoke(
        p1: String,
    ) = Unit
}
