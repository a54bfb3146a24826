/*
 * Returns the selected platform name, which is empty when none is selected.
 */
package account.addaccount.coroutines

object PlatformNameSelector : (AddAccountState) -> String {
    override fun invoke(state: AddAccountState): String = state.platformName
}
