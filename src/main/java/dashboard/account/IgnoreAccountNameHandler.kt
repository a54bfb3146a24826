/*
 * A no-op string handler; any string passed to it is ignored.
 */
package dashboard.account

internal object IgnoreAccountNameHandler : ((String) -> Unit) {
    override fun invoke(p1: String) {
    }
}
