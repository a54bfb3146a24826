/*
 * A state reducer that returns a copy of LeadStep4State with the referral code view expanded,
 * keeping every other field; INSTANCE is one shared reducer.
 */
package app.register.lead

import kotlin.jvm.internal.Lambda

class ReferralCodeViewStateUpdate(arity: Int) :
    Lambda<LeadStep4State>(arity), Function1<LeadStep4State, LeadStep4State> {
    override fun invoke(it: LeadStep4State): LeadStep4State =
        it.copy(isReferralCodeViewExpanded = true)

    companion object {
        @JvmField
        val INSTANCE = ReferralCodeViewStateUpdate(1)
    }
}
