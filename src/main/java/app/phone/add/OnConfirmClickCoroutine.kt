/*
 * Runs the confirm step of adding a phone number: it looks up the type of the full number, then
 * adds the number and decides where to navigate. The lookup runs inside the caller's coroutine.
 * The add call and the navigation decision run in coroutines launched on viewModelScope, so this
 * function can return before the number is added. Results reach the screen through setState
 * reducers and through PhoneAddAction values sent to the view.
 */
package app.phone.add

import androidx.lifecycle.viewModelScope
import app.phone.AddPhoneModel
import app.phone.PhoneNumberError
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.launch
import phone.AddPhoneUseCase

@Suppress("LongMethod")
internal suspend fun FenteFenViewModel.onConfirmButtonClicked(
    phoneNumber: String,
    verificationConfirmed: Boolean
) {
    // Initial null checks
    val country = selectedCountry ?: return
    // Progress is shown only once a country is selected, and before the lookup call suspends.
    setState(ShowProgressSelector)
    // Example: phoneCode "+1" and input "5550100" give "+15550100" for the lookup, while the add
    // call below receives the code and the number separately.
    val phone = country.phoneCode + phoneNumber

    // 1. Look up the number type
    val lookupResult = phoneNumberLookupUseCase(phone)
    if (lookupResult is UseCase.Result.Success) {
        val numberType = lookupResult.output
        // The selection is read again after the lookup, and this copy, not country, is what the
        // launched coroutine uses.
        val capturedCountry = selectedCountry ?: return
        viewModelScope.launch {
            setState(ShowProgressSelector)
            val addPhoneResult = addPhoneUseCase(
                AddPhoneUseCase.Params(
                    countryCode = capturedCountry.phoneCode,
                    number = phoneNumber,
                    isPrimary = verificationConfirmed
                )
            )
            if (addPhoneResult is UseCase.Result.Success) {
                val addPhoneModel: AddPhoneModel = addPhoneResult.output
                viewModelScope.launch {
                    // Goes back whenever the country does not require verification, the add result
                    // says no verification is needed, or the looked-up type is not mobile. Only
                    // when none of these holds is the user refreshed and sent to the verify screen
                    // with the new number's id.
                    when {
                        !capturedCountry.isPhoneVerificationRequired ->
                            sendAction(PhoneAddAction.NavigateBack)
                        !addPhoneModel.shouldVerify || !numberType.isMobile() ->
                            sendAction(PhoneAddAction.NavigateBack)
                        else -> {
                            refreshUserUseCase.invoke()
                            sendAction(PhoneAddAction.NavigateToVerify(addPhoneModel.id))
                        }
                    }
                }
            } else if (addPhoneResult is UseCase.Result.Error) {
                handleAddPhoneError(addPhoneResult.exception)
            }
        }
    } else if (lookupResult is UseCase.Result.Error) {
        val exception = lookupResult.exception
        // Only an API error with code "invalid_number" is shown inline: that flag is merged into
        // the current error and progress is cleared. Any other lookup failure goes to the same
        // handler as add failures.
        if (exception is ApiErrorException && exception.error.code == "invalid_number") {
            val newError = PhoneNumberError.withInvalidNumber(stateFlow.value.phoneNumberError)
            setState { copy(phoneNumberError = newError, isInProgress = false) }
        } else {
             handleAddPhoneError(exception)
        }
    }
}
