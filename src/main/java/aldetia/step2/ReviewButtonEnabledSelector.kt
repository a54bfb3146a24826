/*
 * Reads only the review button's enabled flag from the step-two state.
 */
package aldetia.step2

object ReviewButtonEnabledSelector : (PaTransferStep2State) -> Boolean {

    override fun invoke(state: PaTransferStep2State): Boolean {
        return state.isReviewButtonEnabled
    }
}
