/*
 * Handles each one-off AuthOperationResult the view model sends: success navigates up through the
 * fragment's NavController, while ShowError leaves the screen open and passes the carried
 * exception to showErrorSnackbar.
 */
package settings.twofactorauth

import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment
import androidx.navigation.fragment.NavHostFragment
import ui.util.showErrorSnackbar

class ConfirmationActionObserver(
    private val fragment: TwoFactorAuthSettingsConfirmationFragment,
) : (AuthOperationResult) -> Unit {
    override fun invoke(action: AuthOperationResult) {
        when (action) {
            // Leave the confirmation screen once the change went through
            is AuthOperationResult.AuthOperationSuccess -> NavHostFragment.findNavController(fragment).navigateUp()

            is AuthOperationResult.ShowError -> {
                fragment.showErrorSnackbar(action.exception)
            }
        }
    }
}
