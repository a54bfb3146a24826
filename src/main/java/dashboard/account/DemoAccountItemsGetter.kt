/*
 * Selector that reads the demo account list out of an AccountState.
 */
package dashboard.account

object DemoAccountItemsGetter : (AccountState) -> List<AccountState.AccountItem> {
    override fun invoke(
        state: AccountState
    ): List<AccountState.AccountItem> = state.demoAccountItems
}
