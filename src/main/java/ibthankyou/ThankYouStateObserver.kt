package ibthankyou

import app.ib.thankyou.CalnoRixThankYouState
import databinding.IbRegistrationThankYouFragmentBinding

/**
 * Renders the registered IB program of the thank-you state in the program view; the kind is the
 * caller's observer slot and selects nothing else here.
 */
class ThankYouStateObserver(
    private val kind: Int,
    private val binding: IbRegistrationThankYouFragmentBinding,
) : (CalnoRixThankYouState) -> Unit {

    override fun invoke(state: CalnoRixThankYouState) {
        binding.programLayout.setCompleteUserIbProgram(state.completeUserIbProgram)
    }
}
