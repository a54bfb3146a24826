/*
 * Reads the nullable wallet value out of step-3 state unchanged.
 */
package register.lead.step3

/**
 * Selects the wallet.
 */
object LeadStep3StateWallet : Function1<LeadStep3State, String?> {
    override fun invoke(state: LeadStep3State): String? = state.wallet
}
