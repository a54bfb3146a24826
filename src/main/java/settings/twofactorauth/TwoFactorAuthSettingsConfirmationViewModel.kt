/*
 * Runs the password confirmation that turns a two-factor method on or off and reports the outcome
 * through state and one-off actions. change2FAMethod launches on viewModelScope and picks
 * activation or deactivation from shouldActivate. Each path sets isLoading and disables the
 * confirm button for the duration of its use-case call, then clears loading and restores the
 * button from isConfirmEnabled. The mutable password and verificationCode fields feed the use-case
 * parameters, while the state carries the password and flags for rendering.
 */
package settings.twofactorauth

import androidx.lifecycle.viewModelScope
import app.data.trustdevice.PreferencesStore
import app.twofactor.Activate2FAMethodUseCase
import app.twofactor.Deactivate2FAMethodUseCase
import app.twofactor.InvalidCredentials
import app.twofactor.DeactivateInvalidCredentials
import app.twofactor.Other
import app.twofactor.DeactivateOther
import app.ui3.BaseViewModel
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import kotlinx.coroutines.launch

class TwoFactorAuthSettingsConfirmationViewModel(
    private val activate2FAMethodUseCase: Activate2FAMethodUseCase,
    private val deactivate2FAMethodUseCase: Deactivate2FAMethodUseCase,
    private val deleteTrustDeviceDataUseCase: PreferencesStore
// need for clearing Trust Device data after deactivation
) :
    BaseViewModel<TwoFactorAuthSettingsConfirmationState, AuthOperationResult>(initialState = TwoFactorAuthSettingsConfirmationState()) {
    /**
     * shouldActivate and selectedMethod start null and must be set before change2FAMethod is
     * called, or the call changes nothing.
     */
    var shouldActivate: Boolean? = null
    var selectedMethod: TwoFactorAuthMethod? = null
    var isLoading = false
    var password = ""
    var verificationCode = ""

    /**
     * Example: a password of spaces gives false because it is blank, and "abc" while isLoading is
     * true also gives false.
     */
    val isConfirmEnabled: Boolean get() = password.isNotBlank() && !isLoading

    private suspend fun activate2FAMethod() {
        // Without a selected method the function returns before touching isLoading or the button
        // state.
        val authMethod = selectedMethod ?: return

        isLoading = true
        setState {
            copy(
                isConfirmButtonEnabled = false,
            )
        }

        // authMedium is filled from verificationCode; the deactivation parameters carry only type
        // and password.
        val authSet2FaMethodResult = activate2FAMethodUseCase(
            Activate2FAMethodUseCase.Params(
                type = authMethod,
                password = password,
                authMedium = verificationCode,
            )
        )
        when (authSet2FaMethodResult) {
            Activate2FAMethodUseCase.Result.Success -> {
                sendAction(AuthOperationResult.AuthOperationSuccess)
            }

            is InvalidCredentials -> {
                setState(SetInvalidPasswordOnActivate)
            }

            is Other -> sendAction(AuthOperationResult.ShowError(exception = authSet2FaMethodResult.exception))
        }
        // Loading is cleared before the button is recomputed because isConfirmEnabled reads
        // isLoading; in the other order the button would stay disabled after every attempt.
        isLoading = false
        setState {
            copy(
                isConfirmButtonEnabled = isConfirmEnabled,
            )
        }
    }

    private suspend fun deactivate2FAMethod() {
        val authMethod = selectedMethod ?: return

        isLoading = true
        setState {
            copy(
                isConfirmButtonEnabled = false,
            )
        }
        val authSet2FaMethodResult = deactivate2FAMethodUseCase(
            Deactivate2FAMethodUseCase.Params(
                type = authMethod,
                password = password,
            )
        )
        when (authSet2FaMethodResult) {
            Deactivate2FAMethodUseCase.Result.Success -> {
                // On successful deactivation the stored trustDeviceData entry is overwritten
                // through an asynchronous apply, before the success action makes the screen
                // navigate up.
                with(deleteTrustDeviceDataUseCase.preferences.edit()) {
                    putString("trustDeviceData", "")
                    apply()
                }
                sendAction(AuthOperationResult.AuthOperationSuccess)
            }

            is DeactivateInvalidCredentials -> {
                setState(SetInvalidPasswordOnDeactivate)
            }

            is DeactivateOther -> sendAction(AuthOperationResult.ShowError(exception = authSet2FaMethodResult.exception))
        }
        isLoading = false
        setState {
            copy(
                isConfirmButtonEnabled = isConfirmEnabled,
            )
        }
    }

    fun change2FAMethod() {
        viewModelScope.launch {
            // A null shouldActivate falls into the empty branch, so the launched coroutine then
            // does nothing.
            when (shouldActivate) {
                true -> {
                    activate2FAMethod()
                }

                false -> {
                    deactivate2FAMethod()
                }

                else -> {}
            }
        }
    }
}
