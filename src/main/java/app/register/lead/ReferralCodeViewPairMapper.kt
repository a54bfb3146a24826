/*
 * Pairs the referral code view's expanded flag with its visible flag from a step-4 state.
 */
package app.register.lead

internal object ReferralCodeViewPairMapper : Function1<LeadStep4State, Any> {
    override fun invoke(state: LeadStep4State): Any {
        return Pair(state.isReferralCodeViewExpanded, state.isReferralCodeViewVisible)
    }
}
