/*
 * A no-op string handler; every call returns without any effect.
 */
package dashboard.account

internal object IgnoreStringHandler : ((String) -> Unit) {
    override fun invoke(p1: String) {
    }
}
