/*
 * Returns whether the wallet picker is enabled, meaning there are several wallets.
 */
package account.addaccount.coroutines

object WalletSelectionEnabledSelector : (AddAccountState) -> Any {
    override fun invoke(state: AddAccountState): Any {
        return state.isWalletSelectionEnabled
    }
}
