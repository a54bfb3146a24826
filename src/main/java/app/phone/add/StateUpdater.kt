/*
 * A reducer holding values computed elsewhere, applied through setState. It rewrites the country
 * code, verify visibility, phone error and confirm flag, and keeps isInProgress from the incoming
 * state.
 */
package app.phone.add

import app.phone.PhoneNumberError
import ui.util.phoneCodeWithFlag

class StateUpdater(
    private val viewModel: FenteFenViewModel,
    private val isMobile: Boolean,
    private val phoneNumberError: PhoneNumberError,
    private val isInProgressFlag: Boolean
) : (PhoneAddState) -> PhoneAddState {

    /**
     * selectedCountry is read from the view model when the reducer runs, not when it is built.
     */
    override fun invoke(state: PhoneAddState): PhoneAddState = state.copy(
        countryCode = phoneCodeWithFlag(viewModel.selectedCountry),
        isVerifyVisible = isMobile,
        phoneNumberError = phoneNumberError,
        isConfirmEnabled = isInProgressFlag
    )
}
