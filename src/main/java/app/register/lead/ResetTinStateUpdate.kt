/*
 * A state reducer that returns a copy of LeadStep4State with the invalid referral code error
 * hidden, keeping every other field; INSTANCE is one shared reducer.
 */
package app.register.lead

import kotlin.jvm.internal.Lambda

class ResetTinStateUpdate(arity: Int) :
    Lambda<LeadStep4State>(arity), Function1<LeadStep4State, LeadStep4State> {
    override fun invoke(it: LeadStep4State): LeadStep4State =
        it.copy(isInvalidReferralCodeErrorVisible = false)

    companion object {
        @JvmField
        val INSTANCE = ResetTinStateUpdate(1)
    }
}
