/*
 * Reducer that returns a copy of the step-2 state with isInProgress set to false.
 */
package aldetia.step2

object ClearPaymentAgentInfoState : (PaTransferStep2State) -> PaTransferStep2State {
    override fun invoke(state: PaTransferStep2State): PaTransferStep2State {
        return state.copy(
            isInProgress = false
        )
    }
}
