/*
 * Builds the 2FA settings state. It sets a loading flag and caches the user's email and verified
 * phones on the view model. It then fetches the method list and turns each known method into a
 * TwoFAFieldState row, giving a hidden default row to any method missing from the list. The
 * recovery-codes row appears once any method is active, and its first appearance triggers
 * navigation to recovery codes. A failed fetch only emits an error event, and the loading flag is
 * cleared in both cases.
 */
package settings.twofactorauth

import app.usecase2.UseCase
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

/**
 * Loads all available 2FA types.
 */
class LoadAvailableTypes(private val viewModel: TwoFactorAuthSettingsViewModel) {

    suspend operator fun invoke() {
        viewModel.setState { copy(isLoading = true) }
        val userEmail = viewModel.getUserEmailUseCase()

        // The email handler later reads it back as the activation medium.
        viewModel.userEmail = userEmail.orEmpty()
        viewModel.phoneNumbers = viewModel.getVerifiedPhonesUseCase()
        // Holds the full numbers with country code. SmsSwitchHandler passes them as the phone
        // picker items and reads index 0.
        viewModel.countryCodes = viewModel.phoneNumbers.map { it.numberWithCountryCodeNoSpace }

        when (val getMethodsResult = viewModel.get2FAMethodsUseCase(Unit)) {
            is UseCase.Result.Success -> {
                val authTypes = getMethodsResult.output
                val userEmailVal = userEmail

                // Email row
                val emailAuthRow = authTypes.find {
                    it.id == TwoFactorAuthMethod.EMAIL.id
                }
                // Captured before recoveryCodesVisible is reassigned below, so that the change can
                // be detected. A null previous value does not count as having none.
                val hadNoRecoveryCodes = viewModel.recoveryCodesVisible == false

                viewModel.emailMethodState = if (emailAuthRow != null) {
                    TwoFAFieldState(
                        isVisible = true,
                        subtitle = userEmailVal.takeIf { emailAuthRow.isActivated },
                        isEnabled = userEmailVal != null,
                        isActivated = emailAuthRow.isActivated,
                    )
                } else {
                    TwoFAFieldState()
                }

                // Sms Auth row
                val phoneNumbers = viewModel.phoneNumbers
                val smsRow = authTypes.find {
                    it.id == TwoFactorAuthMethod.SMS.id
                }

                viewModel.smsMethodState = if (smsRow != null) {
                    TwoFAFieldState(
                        isVisible = true,
                        subtitle = if (smsRow.isActivated) smsRow.authMedium else "",
                        authMedium = smsRow.authMedium,
                        isEnabled = phoneNumbers.isNotEmpty(),
                        isActivated = smsRow.isActivated,
                        isChangeButtonVisible = smsRow.isActivated &&
                            phoneNumbers.size > 1,
                    )
                } else {
                    TwoFAFieldState()
                }

                // Auth app row
                val authAppRow = authTypes.find {
                    it.id == TwoFactorAuthMethod.AUTH_APP.id
                }

                viewModel.googleAuthMethodState = if (authAppRow != null) {
                    TwoFAFieldState(
                        isVisible = true,
                        isEnabled = true,
                        isActivated = authAppRow.isActivated,
                    )
                } else {
                    TwoFAFieldState()
                }

                // Recovery codes row
                viewModel.recoveryCodesVisible = authTypes.any { it.isActivated }

                // If row is shown for the 1st time trigger navigation event
                if (hadNoRecoveryCodes && viewModel.recoveryCodesVisible == true) {
                    viewModel.sendAction(SettingsNavigationEvent.NavigateToRecoveryCodes)
                }
                viewModel.refreshState()
            }

            is UseCase.Result.Error -> {
                viewModel.sendAction(
                    SettingsNavigationEvent.ShowError(
                        exception = getMethodsResult.exception,
                    ),
                )
            }
        }
        viewModel.setState { copy(isLoading = false) }
    }
}
