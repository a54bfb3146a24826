/*
 * Reads the nullable language value out of step-3 state unchanged.
 */
package register.lead.step3

/**
 * Selects the language.
 */
object LeadStep3StateLanguage : Function1<LeadStep3State, String?> {
    override fun invoke(state: LeadStep3State): String? = state.language
}
