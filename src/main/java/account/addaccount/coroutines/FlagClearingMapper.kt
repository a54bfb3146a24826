/*
 * Maps a state to a copy with isInProgress set to false, leaving every other field unchanged.
 */
package account.addaccount.coroutines

internal object FlagClearingMapper : (AddAccountState) -> AddAccountState {
    override fun invoke(state: AddAccountState): AddAccountState =
        state.copy(isInProgress = false)
}
