/*
 * Turns a phone validation result into phone error flags on the state and recomputes whether the
 * Next button is enabled.
 */
package register.lead.step3

import app.phone.PhoneNumberError
import app.phone.PhoneValidator

/**
 * State update lambda to show verification status based on the phone verification result
 */
internal class VerificationStatusUpdate(
    private val verificationState: PhoneValidator.PhoneValidationResult,
    private val viewModel: LeadStep3ViewModel,
) : (LeadStep3State) -> LeadStep3State {
    /**
     * A verified result sets isInvalidInput and a pending one sets isInvalidLength. Any other
     * result sets neither flag, and isInvalidNumber is always false here.
     */
    override fun invoke(currentState: LeadStep3State) = currentState.copy(
        phoneNumberError = PhoneNumberError(
        isInvalidInput = verificationState is PhoneValidator.PhoneValidationResult.VerificationVerified,
        isInvalidLength = verificationState is PhoneValidator.PhoneValidationResult.VerificationPending,
        isInvalidNumber = false,
    ),
        isNextButtonEnabled = viewModel.isFormValid(),
    )
}
