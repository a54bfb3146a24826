/*
 * Reads wallet from an AddAccountState and returns it untyped as Any?.
 */
package account.addaccount.coroutines

object WalletGetter : (AddAccountState) -> Any? {
    override fun invoke(state: AddAccountState): Any? = state.wallet
}
