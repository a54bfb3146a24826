/*
 * Selects the in-progress flag from the lead step 2 state.
 */
package lead

object SelectInProgress : (LeadStep2State) -> Boolean {
    override fun invoke(state: LeadStep2State): Boolean = with(state) {
        isInProgress
    }
}
