/*
 * Pairs two flags from a step-4 state: the invalid-referral-code error and whether the link code
 * was retrieved and is valid.
 */
package app.register.lead

internal object ReferralCodeErrorPairMapper : Function1<LeadStep4State, Any> {
    override fun invoke(state: LeadStep4State): Any {
        return Pair(state.isInvalidReferralCodeErrorVisible, state.isLinkReferralCodeRetrievedAndValid)
    }
}
