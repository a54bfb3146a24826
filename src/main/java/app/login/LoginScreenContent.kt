package app.login

import android.os.Bundle
import androidx.compose.runtime.Composable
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
                // Kind 1 is drawn by TokenRefreshFailedContent below; a result listener cannot
                // host it.
            }
        }
    }
}

/**
 * The settings tab's token refresh failure card, in the app theme.
 */
@Composable
internal fun TokenRefreshFailedContent(fragment: SettingsTabFragment) {
    AppTheme { TokenRefreshFailedCard(fragment) }
}
