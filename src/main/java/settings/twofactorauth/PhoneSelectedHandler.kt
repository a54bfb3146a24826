/*
 * Turns a pick from the phone list into an SMS activation confirmation for that number. The index
 * must be a valid position in viewModel.phoneNumbers, or the lookup throws.
 */
package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class PhoneSelectedHandler(
    private val viewModel: TwoFactorAuthSettingsViewModel,
    private val index: Int,
) {

    suspend operator fun invoke() {
        val authMedium = viewModel.phoneNumbers[index].numberWithCountryCodeNoSpace
        viewModel.sendAction(
            SettingsNavigationEvent.NavigateToConfirmation(
                isActivating = true,
                authMedium = authMedium,
                methodType = TwoFactorAuthMethod.SMS,
            ),
        )
    }
}
