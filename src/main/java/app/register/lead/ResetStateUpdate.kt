/*
 * A state reducer that returns a copy of LeadStep4State with the referral code view collapsed,
 * keeping every other field; INSTANCE is one shared reducer.
 */
package app.register.lead

import kotlin.jvm.internal.Lambda

class ResetStateUpdate(arity: Int) :
    Lambda<LeadStep4State>(arity), Function1<LeadStep4State, LeadStep4State> {
    override fun invoke(state: LeadStep4State): LeadStep4State =
        state.copy(isReferralCodeViewExpanded = false)

    companion object {
        @JvmField
        val INSTANCE = ResetStateUpdate(1)
    }
}
