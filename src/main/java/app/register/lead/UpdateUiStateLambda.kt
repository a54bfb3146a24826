/*
 * State reducer: clearTin hides the TIN field and, for introducing-broker eligible users, shows
 * TIN reasons; userTin becomes the referral code input.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel

class UpdateUiStateLambda(
    private val viewModel: LeadStep4ViewModel,
    private val clearTin: Boolean
) : (LeadStep4State) -> LeadStep4State {

    override fun invoke(state: LeadStep4State) = state.copy(
        isTinAvailable = !clearTin,
        userTin = viewModel.referralCodeInput,
        isTinReasonsAvailable = viewModel.isIntroducingBrokerEligible() && clearTin
    )
}
