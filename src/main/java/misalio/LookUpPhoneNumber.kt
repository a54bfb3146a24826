/*
 * Validates the entered phone number through a lookup, applying StatePairMapper.INSTANCE before
 * the call and UiStateReset after it. Success submits the form. An invalid_number API error flags
 * the phone error and reloads the user. Any other error is shown.
 */
package misalio

import app.phone.PhoneNumberError
import app.usecase2.UseCase
import app.listeners.ToStringHelper
import com.bravenor.common.exception.ApiErrorException

internal class LookUpPhoneNumber(private val viewModel: MisaLioViewModel) {

    suspend operator fun invoke() {
        viewModel.setState(StatePairMapper.INSTANCE)
        // ObserveUser stores the country code in lastName and the number in firstName, so this
        // joins the phone parts, not a person's name.
        val fullName = ToStringHelper.join(viewModel.lastName, viewModel.firstName)
        when (val result = viewModel.phoneNumberLookup(fullName)) {
            is UseCase.Result.Success<*> -> {
                viewModel.submit()
            }
            is UseCase.Result.Error<*> -> {
                val exception = result.exception
                if (exception is ApiErrorException && exception.error.code == "invalid_number") {
                    viewModel.phoneNumberError = viewModel.phoneNumberError.copy(isInvalidNumber = true)
                    viewModel.reloadUser()
                } else {
                    viewModel.sendAction(
                        MisaLioEvent.ShowError(exception)
                    )
                }
            }
        }
        // Reached after every branch, including submit, reload and shown errors.
        viewModel.setState(UiStateReset)
    }
}
