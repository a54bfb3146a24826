/*
 * Reads isPlatformViewEnabled from an AddAccountState as a reusable function object.
 */
package account.addaccount.coroutines

object PlatformViewEnabledGetter : (AddAccountState) -> Any? {
    override fun invoke(state: AddAccountState): Any? = state.isPlatformViewEnabled
}
