/*
 * Reducer that sets whether the password rules show to the given value.
 */
package register.lead.step5

internal class SetFlagStateLambda(private val value: Boolean) : (LeadStep5State) -> LeadStep5State {
    override fun invoke(state: LeadStep5State): LeadStep5State {
        return state.copy(isPasswordValidationRulesVisible = value)
    }
}
