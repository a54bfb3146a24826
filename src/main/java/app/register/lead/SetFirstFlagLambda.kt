/*
 * State reducer that marks step 4 as in progress, leaving everything else.
 */
package app.register.lead

object SetFirstFlagLambda : (LeadStep4State) -> LeadStep4State {
    override fun invoke(state: LeadStep4State) = state.copy(isInProgress = true)
}
