/*
 * Reads the link referral code, possibly null, from a step-4 state.
 */
package app.register.lead

internal object LinkReferralCodeSelector : Function1<LeadStep4State, String?> {
    override fun invoke(state: LeadStep4State): String? {
        return state.linkReferralCode
    }
}
