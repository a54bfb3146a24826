package app.login

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.login.LoginFragment
import com.bravenor.ui.settings.SettingsTabFragment
import kotlinx.coroutines.launch
import app.theme.AppTheme

/**
 * Handles the register in progress dialog result of the login screen (kind 0)
 * and otherwise wraps the settings token refresh warning in the app theme.
 */
internal class LoginScreenContent(
    private val owner: Any,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 0 reacts to the same register-in-progress result that LoginResultListener handles.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?) {
        when (kind) {
            0 -> {
                val requestCode = (secondArg as Bundle).getString("key_request_code") ?: return
                val loginFragment = owner as LoginFragment

                when (requestCode) {
                    "dialog_rc_register_in_progress" -> {
                        val vm = loginFragment.viewModel
                        // The clear runs in viewModelScope, so it finishes even if the fragment is
                        // destroyed after the dialog closes.
                        vm.viewModelScope.launch {
                            vm.onStartNewRegistration()
                        }
                    }
                }
            }

            else -> {
                val fragment = owner as SettingsTabFragment

                // The theme's content is LoginResultListener kind 2, which draws the settings
                // warning card.
                AppTheme(null, null, null, null, null, false, false, LoginResultListener(fragment, 2))
            }
        }
    }
}
