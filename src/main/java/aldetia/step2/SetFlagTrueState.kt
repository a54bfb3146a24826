/*
 * Reducer marking the step-2 state as in progress by setting isInProgress to true.
 */
package aldetia.step2

object SetFlagTrueState : (PaTransferStep2State) -> PaTransferStep2State {
    override fun invoke(state: PaTransferStep2State): PaTransferStep2State {
        return state.copy(
            isInProgress = true
        )
    }
}
