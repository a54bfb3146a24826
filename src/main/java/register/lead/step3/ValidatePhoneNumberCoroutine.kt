package register.lead.step3

import androidx.lifecycle.viewModelScope
import app.listeners.ToStringHelper
import app.phone.PhoneNumberError
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.launch
import pritelin.DropdownAction

/**
 * Builds the full number from the selected country's phone code and the typed number.
 */
context (LeadStep3ViewModel) suspend fun validatePhoneNumber() {
    val fullPhoneNumber = ToStringHelper.buildPhoneNumber(
        selectedCountry?.phoneCode,
        phoneNumber
    )
    val result = phoneNumberLookupUseCase(fullPhoneNumber)
    if (result is UseCase.Result.Success) {
        // On success, submission carries on in a new coroutine on `viewModelScope`.
        viewModelScope.launch(block = LeadStep3SubmitContinuation(this@LeadStep3ViewModel, false, null))
    } else if (result is UseCase.Result.Error) {
        val error = result.exception
        // An "invalid_number" API error becomes a field error: scroll to the phone field and mark
        // it invalid.
        if (
            (error as? ApiErrorException)?.error?.code == "invalid_number"
        ) {
            val phoneNumberError = PhoneNumberError.withInvalidNumber(stateFlow.value.phoneNumberError)
            navigate(LeadStep3Navigation.ScrollToPhoneNumberError)
            dispatch(DropdownAction(4, phoneNumberError))
        } else {
            // Any other error stops loading and shows a general error.
            hideLoading()
            navigate(LeadStep3Navigation.ShowError(error))
        }
    }
}
