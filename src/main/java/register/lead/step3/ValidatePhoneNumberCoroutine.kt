/*
 * Checks the full phone number with a lookup before creating the lead record. An invalid-number
 * API error becomes a field error; any other error becomes a generic error event.
 */
package register.lead.step3

import app.phone.PhoneNumberError
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException

suspend fun LeadStep3ViewModel.validatePhoneNumber() {
    val fullPhoneNumber = "${selectedCountry?.phoneCode}$phoneNumber"
    val result = phoneNumberLookupUseCase(fullPhoneNumber)
    if (result is UseCase.Result.Success) {
        createLeadRecord(false)
    } else if (result is UseCase.Result.Error) {
        val error = result.exception
        if (
            (error as? ApiErrorException)?.error?.code == "invalid_number"
        ) {
            // Derives the new error from the phone error already in state, rather than starting
            // from an empty one.
            val phoneNumberError = PhoneNumberError.withInvalidNumber(stateFlow.value.phoneNumberError)
            sendAction(LeadStep3Navigation.ScrollToPhoneNumberError)
            setState { copy(phoneNumberError = phoneNumberError) }
        } else {
            // Loading is hidden only on this generic-error path; the invalid-number path leaves it
            // as it is.
            hideLoading()
            sendAction(LeadStep3Navigation.ShowError(error))
        }
    }
}
