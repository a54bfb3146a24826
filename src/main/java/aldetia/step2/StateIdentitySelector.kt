/*
 * Returns the step-two state unchanged, for observers that need the whole state.
 */
package aldetia.step2

object StateIdentitySelector : (PaTransferStep2State) -> PaTransferStep2State {

    override fun invoke(state: PaTransferStep2State): PaTransferStep2State {
        return state
    }
}
