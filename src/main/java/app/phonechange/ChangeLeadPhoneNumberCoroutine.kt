/*
 * Submits the lead's id, selected country code and number to the change-number use case. Success
 * launches a lead refresh; an error hides loading and emits ShowError.
 */
package app.phonechange

import androidx.lifecycle.viewModelScope
import app.usecase2.UseCase
import kotlinx.coroutines.launch
import registration2.ChangeLeadPhoneNumberUseCase

internal suspend fun PhoneChangeViewModel.changeLeadPhoneNumberCoroutine() {
    val lead = leadRecordUser
    // With no country selected, the code is sent as an empty string.
    val params = ChangeLeadPhoneNumberUseCase.Params(
        leadId = lead.id,
        countryCode = selectedCountry?.phoneCode ?: "",
        phoneNumber = phoneNumber,
    )

    when (val result = changeLeadPhoneNumberUseCase(params)) {
        is UseCase.Result.Success -> {
            // Launched rather than awaited, so this function returns without waiting for the
            // refresh.
            viewModelScope.launch {
                RefreshLeadRecordJob(this@changeLeadPhoneNumberCoroutine)()
            }
        }
        is UseCase.Result.Error -> {
            hideLoading()
            sendAction(PhoneChangeAction.ShowError(result.exception))
        }
    }
}
