/*
 * Selects from step 2 state whether the next button is enabled.
 */
package lead

object SelectNextButtonEnabled : (LeadStep2State) -> Boolean {
    override fun invoke(state: LeadStep2State): Boolean = with(state) {
        isNextButtonEnabled
    }
}
