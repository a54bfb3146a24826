/*
 * Reads only the in-progress flag out of the step-two state.
 */
package aldetia.step2

object InProgressSelector : (PaTransferStep2State) -> Boolean {

    override fun invoke(state: PaTransferStep2State): Boolean {
        return state.isInProgress
    }
}
