/*
 * Reducer returning a copy of the state with isInProgress set to false.
 */
package aldetia.step2

object ResetState : (PaTransferStep2State) -> PaTransferStep2State {
    override fun invoke(state: PaTransferStep2State): PaTransferStep2State {
        return state.copy(
            isInProgress = false
        )
    }
}
