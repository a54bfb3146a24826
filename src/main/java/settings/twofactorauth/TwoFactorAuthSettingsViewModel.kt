/*
 * Keeps two-factor settings data in mutable fields that callers edit directly, then publishes them
 * to the screen state through refreshState. The three per-method field states exist both here and
 * in the state object. Observers see an edit only after refreshState copies the fields over, so
 * each edit must be followed by that call. Phone selection matches the stored numbers against the
 * SMS method's medium.
 */
package settings.twofactorauth

import app.signin.GetUserPrimaryEmailUseCase
import app.signin.GetVerifiedPhonesUseCase
import app.twofactor.Get2FAMethodsUseCase
import app.ui3.BaseViewModel
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import com.bravenor.domain.model.user.UserPhoneNumber

@Suppress("TooManyFunctions")
class TwoFactorAuthSettingsViewModel(
    val get2FAMethodsUseCase: Get2FAMethodsUseCase,
    val getUserEmailUseCase: GetUserPrimaryEmailUseCase,
    val getVerifiedPhonesUseCase: GetVerifiedPhonesUseCase
) : BaseViewModel<TwoFactorAuthSettingsState, SettingsNavigationEvent>(TwoFactorAuthSettingsState()) {

    var selectedMethod: TwoFactorAuthMethod? = null
    /**
     * refreshState maps null to false, so the recovery-codes button stays hidden until this is set
     * to true.
     */
    var recoveryCodesVisible: Boolean? = null

    var userEmail = ""
    var phoneNumbers: List<UserPhoneNumber> = emptyList()
    var countryCodes: List<String> = emptyList()

    /**
     * These are working copies; changes reach the UI only through refreshState.
     */
    var emailMethodState = TwoFAFieldState()
    var smsMethodState = TwoFAFieldState()
    var googleAuthMethodState = TwoFAFieldState()

    // Returns -1 when several phones exist and none matches the SMS method's medium
    fun indexOfSelectedPhone(): Int {
        // With zero or one phone the result is 0 without any matching, even for an empty list. For
        // example, phones [A, B] with a medium equal to B give 1, while [A] gives 0 whatever the
        // medium is.
        var selectedPhoneIndex = 0
        if (phoneNumbers.size > 1) {
            selectedPhoneIndex = phoneNumbers.indexOfFirst { userPhoneNumber ->
                userPhoneNumber.numberWithCountryCodeNoSpace == smsMethodState.authMedium
            }
        }
        return selectedPhoneIndex
    }

    fun refreshState() {
        // Copies the working method states and the recovery flag into the current state and leaves
        // isLoading as it was.
        setState {
            copy(
                emailMethodState = this@TwoFactorAuthSettingsViewModel.emailMethodState,
                smsMethodState = this@TwoFactorAuthSettingsViewModel.smsMethodState,
                googleAuthMethodState = this@TwoFactorAuthSettingsViewModel.googleAuthMethodState,
                isRecoveryCodesButtonVisible = recoveryCodesVisible ?: false
            )
        }
    }
}
