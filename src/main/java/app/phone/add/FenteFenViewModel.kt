/*
 * Drives an add-phone screen. It keeps the chosen country, the country list and the typed number
 * in mutable fields and turns them into PhoneAddState through setState. Construction launches
 * getDefaultCountry in viewModelScope. handleAddPhoneError resets the phone state and emits
 * ShowError.
 */
package app.phone.add

import androidx.lifecycle.viewModelScope
import app.model.Country
import app.phone.PhoneNumberError
import app.phone.PhoneValidator
import app.signin.GetCountriesUseCase
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.PhoneNumberLookupUseCase
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.launch
import phone.AddPhoneUseCase

class FenteFenViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getCountriesUseCase: GetCountriesUseCase,
    val addPhoneUseCase: AddPhoneUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
    val phoneNumberLookupUseCase: PhoneNumberLookupUseCase
) : BaseViewModel<PhoneAddState, PhoneAddAction>(PhoneAddState()) {

    val phoneNumberParser: PhoneValidator = PhoneValidator()

    /**
     * updateViewState is the only code shown here that reads these fields, so it must run after
     * they change for state to reflect them.
     */
    var selectedCountry: Country? = null
    var countryList: List<Country> = emptyList()
    var phoneNumber: String = ""

    init {
        viewModelScope.launch {
            getDefaultCountry()
        }
    }

    fun handleAddPhoneError(e: Exception) {
        setState(ResetPhoneStateSelector)
        sendAction(PhoneAddAction.ShowError(
            (e is ApiErrorException) && (e.error.code == "duplicate_phone_number")
        ))
    }

    fun updateViewState() {
        val validationResult = phoneNumberParser.validate(phoneNumber)
        val isVerified = validationResult is PhoneValidator.PhoneValidationResult.VerificationVerified

        val isVerificationPending = validationResult is PhoneValidator.PhoneValidationResult.VerificationPending
        val phoneNumberError = PhoneNumberError(isVerified, isVerificationPending, false)
        // Both a country and a ValidPhoneResult are needed. For example, a valid number with no
        // country selected leaves the button disabled.
        val btnEnabled = ((selectedCountry != null) && (validationResult is PhoneValidator.PhoneValidationResult.ValidPhoneResult))
        // A null country gives false through the == true check.
        val showRequiredMsg = (selectedCountry?.isPhoneVerificationRequired == true)
        setState(StateUpdater(this, showRequiredMsg, phoneNumberError, btnEnabled))
    }
}
