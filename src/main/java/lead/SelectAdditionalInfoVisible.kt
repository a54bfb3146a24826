/*
 * Selects from step 2 state whether the additional info view is visible.
 */
package lead

object SelectAdditionalInfoVisible : (LeadStep2State) -> Boolean {
    override fun invoke(state: LeadStep2State): Boolean = with(state) {
        isAdditionalInfoVisible
    }
}
