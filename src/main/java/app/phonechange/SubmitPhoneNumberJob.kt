/*
 * Looks up the type of the full number for the chosen country, then either hands off to the phone
 * number change or reports the failure. A server invalid_number code marks the field as invalid
 * instead of showing a general error.
 */
package app.phonechange

import androidx.lifecycle.viewModelScope
import app.phone.PhoneNumberError
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.phonenumber.NumberType
import kotlinx.coroutines.launch

class SubmitPhoneNumberJob(private val viewModel: PhoneChangeViewModel) {

    suspend operator fun invoke() {
        // Without a selected country nothing happens, not even the loading indicator.
        viewModel.selectedCountry ?: return
        viewModel.setState(ShowLoadingState)

        // Example: phone code "44" and typed "2071234" give "442071234".
        val fullPhone = buildString {
            append(viewModel.selectedCountry?.phoneCode)
            append(viewModel.phoneNumber)
        }

        when (val result = viewModel.phoneNumberLookupUseCase.invoke(fullPhone)) {
            is UseCase.Result.Success -> {
                // The flag is stored for the cancel job. Loading stays on here while the change
                // runs in its own coroutine.
                viewModel.isMobileNumber = result.output == NumberType.MOBILE
                viewModel.viewModelScope.launch {
                    viewModel.changeLeadPhoneNumberCoroutine()
                }
            }

            is UseCase.Result.Error -> {
                if (result.exception is ApiErrorException && result.exception.error.code == "invalid_number") {

                    // Derived from the current error flags. updatePhoneNumberState resets
                    // isInvalidNumber to false on the next edit or country change.
                    val invalidPhoneNumber =
                        PhoneNumberError.withInvalidNumber(viewModel.stateFlow.value.phoneNumberError)
                    viewModel.setState {
                        copy(
                            phoneNumberError = invalidPhoneNumber,
                            isNextEnabled = false,
                        )
                    }
                } else
                    viewModel.sendAction(PhoneChangeAction.ShowError(result.exception))
                viewModel.setState(ClearLoadingState)
            }
        }
    }
}
