/*
 * Selects the part 1 registration steps from step 2 state, typed only as Any?.
 */
package lead

object SelectRegistrationSteps : (LeadStep2State) -> Any? {
    override fun invoke(state: LeadStep2State) = with(state) {
        state.registrationPart1Steps
    }
}
