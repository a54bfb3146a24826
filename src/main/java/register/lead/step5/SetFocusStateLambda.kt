/*
 * Reducer that shows the password rules exactly while focus is held; LeadStep5FocusChangeListener
 * uses it.
 */
package register.lead.step5

class SetFocusStateLambda(private val hasFocus: Boolean) : (LeadStep5State) -> LeadStep5State {
    override fun invoke(state: LeadStep5State): LeadStep5State {
        return state.copy(isPasswordValidationRulesVisible = hasFocus)
    }
}
