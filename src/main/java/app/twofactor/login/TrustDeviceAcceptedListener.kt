/*
 * Fragment result listener for an accepted trust-device prompt. It first finishes login with the
 * result saved on the view model, then launches the trust-device use case in the view model's
 * scope.
 */
package app.twofactor.login

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.data.trustdevice.TrustDeviceUseCase
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import kotlinx.coroutines.launch

internal class TrustDeviceAcceptedListener(private val fragment: TwoFactorAuthLoginFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, data: Bundle) {
        with(fragment.viewModel) {
            // loginResult is set when login returned TrustDevicePrompt. If it is null, login
            // handling is skipped but the trust call still runs.
            loginResult?.let {
                handleLoginSuccess(it)
            }
            viewModelScope.launch {
                // A missing email, token or session id is sent as an empty string.
                trustDeviceUseCase(
                    TrustDeviceUseCase.Params(
                        loginData?.email ?: "",
                        loginData?.token ?: "",
                        loginResult?.sessionId ?: ""
                    )
                )
            }
        }
    }
}
