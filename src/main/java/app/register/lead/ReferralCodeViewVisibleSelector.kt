/*
 * Reads from a step-4 state whether the referral code view is visible.
 */
package app.register.lead

internal object ReferralCodeViewVisibleSelector : Function1<LeadStep4State, Boolean?> {
    override fun invoke(state: LeadStep4State): Boolean? {
        return state.isReferralCodeViewVisible
    }
}
