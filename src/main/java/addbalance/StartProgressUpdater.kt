/*
 * Only sets isInProgress to true; mask 14 keeps the error and confirm flags.
 */
package addbalance

object StartProgressUpdater : (AddBalanceState) -> AddBalanceState {

    override fun invoke(addBalanceState: AddBalanceState): AddBalanceState {
        return AddBalanceState.copy(addBalanceState, true, false, false, 14)
    }
}
