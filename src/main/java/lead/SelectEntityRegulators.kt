/*
 * Selects the entity regulators from step 2 state, typed only as Any?.
 */
package lead

object SelectEntityRegulators : (LeadStep2State) -> Any? {
    override fun invoke(state: LeadStep2State) = with(state) {
        state.entityRegulators
    }
}
