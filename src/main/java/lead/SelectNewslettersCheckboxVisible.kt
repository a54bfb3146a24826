/*
 * Selects from step 2 state whether the newsletters checkbox is visible.
 */
package lead

object SelectNewslettersCheckboxVisible : (LeadStep2State) -> Boolean {
    override fun invoke(state: LeadStep2State): Boolean = with(state) {
        isNewslettersCheckboxVisible
    }
}
