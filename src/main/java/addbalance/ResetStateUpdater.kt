/*
 * Only sets isInProgress to false; mask 14 keeps the error and confirm flags.
 */
package addbalance

object ResetStateUpdater : (AddBalanceState) -> AddBalanceState {

    override fun invoke(addBalanceState: AddBalanceState): AddBalanceState {
        return AddBalanceState.copy(addBalanceState, false, false, false, 14)
    }
}
