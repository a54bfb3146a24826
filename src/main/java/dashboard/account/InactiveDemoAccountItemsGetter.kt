/*
 * Selector that returns the inactive demo account list from an AccountState.
 */
package dashboard.account

object InactiveDemoAccountItemsGetter :
    (AccountState) -> List<AccountState.AccountItem> {
    override fun invoke(
        state: AccountState
    ): List<AccountState.AccountItem> = state.inactiveDemoAccountItems
}
