/*
 * Selects from step 2 state whether the entity regulators section is visible.
 */
package lead

object SelectEntityRegulatorsVisible : (LeadStep2State) -> Boolean {
    override fun invoke(state: LeadStep2State): Boolean = with(state) {
        isEntityRegulatorsVisible
    }
}
