/*
 * Holds the phone-change screen's mutable inputs and turns UI events into state reducers, one-off
 * actions and coroutine jobs. init must run first: it stores the lead, lookup token and
 * verification id, shows loading and starts the country load. Typing and country picks rerun
 * validation, which decides whether the next button is enabled. The send click starts the submit
 * job in viewModelScope.
 */
package app.phonechange

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.Country
import app.phone.PhoneNumberError
import app.signin.GetCountriesUseCase
import app.ui3.BaseViewModel
import app.usecase2.PhoneNumberLookupUseCase
import com.bravenor.domain.model.register.LeadRecordUser
import app.phone.PhoneValidator
import registration2.CancelLeadPhoneVerificationUseCase
import registration2.ChangeLeadPhoneNumberUseCase
import registration2.GetLeadRecordUserUseCase

class PhoneChangeViewModel(
    val getCountriesUseCase: GetCountriesUseCase,
    val phoneNumberLookupUseCase: PhoneNumberLookupUseCase,
    val changeLeadPhoneNumberUseCase: ChangeLeadPhoneNumberUseCase,
    val getLeadRecordUserUseCase: GetLeadRecordUserUseCase,
    val cancelLeadPhoneVerificationUseCase: CancelLeadPhoneVerificationUseCase,
) : BaseViewModel<PhoneChangeState, PhoneChangeAction>(
    initialState = PhoneChangeState(),
) {

    /**
     * Only init assigns this. The dismiss handler and the jobs read it, so calling any of them
     * before init throws UninitializedPropertyAccessException.
     */
    lateinit var leadRecordUser: LeadRecordUser
    /**
     * The submit job writes this from the lookup result, and the cancel job reads it to choose the
     * navigation target.
     */
    var isMobileNumber = false
    var selectedCountry: Country? = null
    var lookupToken: String = ""
    var verificationId: String = ""
    var countryIso: String = ""
    var pendingNumber: String = ""
    var countries: List<Country> = emptyList()
    var phoneNumber: String = ""

    // Takes the lead and its tokens from the screen's arguments, then loads the countries.
    fun init(leadUser: LeadRecordUser, token: String, verificationId: String) {
        leadRecordUser = leadUser
        lookupToken = token
        this.verificationId = verificationId
        setState(ShowLoadingState)
        viewModelScope.launch { DefaultCountryLoader(this@PhoneChangeViewModel)() }
    }

    // Leaving the screen keeps the lead's current number and returns to its verification.
    fun onDismissClick() = sendAction(PhoneChangeAction.NavigateToPhoneVerify(leadRecordUser))

    fun onSelectCountryClick() = sendAction(PhoneChangeAction.NavigateToCountry)

    fun onPhoneTextChange(text: String) {
        phoneNumber = text
        setState { copy(phoneText = text) }
        updatePhoneNumberState()
    }

    fun onSendClick() {
        viewModelScope.launch { SubmitPhoneNumberJob(this@PhoneChangeViewModel)() }
    }

    // The country picker answers with the chosen country's id.
    fun onSelectCountryResult(args: Bundle) {
        val countryId = args.getString("key_selected_country_id") ?: return
        // An unknown id returns before the assignment, so the previous selection stays and no
        // revalidation runs.
        selectedCountry = countries.firstOrNull { it.id == countryId } ?: return
        updatePhoneNumberState()
    }

    fun hideLoading() {
        setState(ClearLoadingState)
    }

    fun updatePhoneNumberState() {
        // Numbers longer than 32 characters count as an invalid length
        val validationResult = when {
            phoneNumber.isBlank() -> PhoneValidator.PhoneValidationResult.Empty
            !TextUtils.isDigitsOnly(phoneNumber) -> PhoneValidator.PhoneValidationResult.VerificationVerified
            phoneNumber.length > 32 -> PhoneValidator.PhoneValidationResult.VerificationPending
            else -> PhoneValidator.PhoneValidationResult.ValidPhoneResult
        }

        val errorState = PhoneNumberError(
            isInvalidInput = validationResult is PhoneValidator.PhoneValidationResult.VerificationVerified,
            isInvalidLength = validationResult is PhoneValidator.PhoneValidationResult.VerificationPending,
            isInvalidNumber = false,

        )
        // Next is enabled only when a country is selected and the input is 1 to 32 digits.
        // isInvalidNumber is reset to false on every call, which clears an earlier server
        // rejection.
        val isValid =
            selectedCountry != null && validationResult is PhoneValidator.PhoneValidationResult.ValidPhoneResult

        setState(PhoneNumberValidationUpdate(this@PhoneChangeViewModel, errorState, isValid))
    }
}
