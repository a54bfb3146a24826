/*
 * A no-op handler that accepts one string and does nothing.
 */
package dashboard.account

internal object IgnoreDemoNameHandler : ((String) -> Unit) {
    override fun invoke(p1: String) {
    }
}
