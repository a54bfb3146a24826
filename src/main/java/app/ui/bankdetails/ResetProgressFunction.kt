/*
 * Reducer that clears the in-progress flag and keeps every other field unchanged.
 */
package app.ui.bankdetails

object ResetProgressFunction :
    (MyBankAccountsState) -> MyBankAccountsState {
    override fun invoke(oldState: MyBankAccountsState): MyBankAccountsState {
        return oldState.copy(isInProgress = false)
    }
}
