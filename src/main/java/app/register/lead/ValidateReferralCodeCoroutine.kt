/*
 * Validates a referral code and TIN with validateIntroducingBroker and handles three outcomes.
 * Success marks the code valid, hides the error and runs the caller's updateUI. NotFound for the
 * UK entity clears the verification code and TIN and saves the user; for other entities it shows
 * the error, expands the referral section if it is collapsed, and recomputes whether the user can
 * continue. An Error result is sent as a ShowError event.
 */
package app.register.lead

import androidx.lifecycle.viewModelScope
import app.signin.ValidateIntroducingBrokerUseCase
import com.bravenor.common.LegalEntity
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.register.lead.step4.Step4Event
import com.bravenor.ui.register.lead.step4.expandClickedCoroutine
import kotlinx.coroutines.launch

suspend fun LeadStep4ViewModel.validateReferralCodeCoroutine(
    referralCode: String,
    tin: String,
    updateUI: () -> Unit
) {
    when (val result = validateIntroducingBroker(referralCode, tin, false)) {
        is ValidateIntroducingBrokerUseCase.ValidationResult.Success -> {
            isCodeValid = true
            setState { copy(isInvalidReferralCodeErrorVisible = false) }
            updateUI()
        }

        is ValidateIntroducingBrokerUseCase.ValidationResult.NotFound -> {
            if (user.legalEntity == LegalEntity.UK) {
                verificationCode = ""
                setState { copy(isTinAvailable = false, userTin = null) }
                saveUser()
            } else {
                setState { copy(isInvalidReferralCodeErrorVisible = true, isNextButtonEnabled = false) }
                if (!stateFlow.value.isReferralCodeViewExpanded) {
                    // Expanding runs in a separate coroutine, so it may finish after this function
                    // returns.
                    viewModelScope.launch(block = { expandClickedCoroutine(this@validateReferralCodeCoroutine) })
                }
                // Runs after isNextButtonEnabled was forced to false, so the final value comes from the
                // refresh.
                refreshCanContinue()
            }
        }

        is ValidateIntroducingBrokerUseCase.ValidationResult.Error -> {
            sendAction(Step4Event.ShowError(result.e))
        }
    }
}
