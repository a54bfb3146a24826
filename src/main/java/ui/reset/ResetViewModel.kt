/*
 * Holds the reset screen's state and drives the flow. onEmailChanged validates the input and
 * toggles the send button, and requestPasswordReset uses that flag as a gate, then looks up the
 * remaining attempts before sending the reset e-mail. Outcomes reach the fragment as ResetEffect
 * actions, and the shifted attempt counters are kept in public read-only properties.
 */
package ui.reset

import androidx.lifecycle.viewModelScope
import app.account.state.WalletHolder
import app.signin.SendUserPasswordResetEmailUseCase
import app.ui3.BaseViewModel
import app.usecase2.PasswordResetAttemptsUseCase
import app.usecase2.ValidatorHolder
import javax.inject.Inject
import kotlinx.coroutines.launch

class ResetViewModel @Inject internal constructor(
    private val getPasswordResetAttemptsUseCase: PasswordResetAttemptsUseCase,
    val sendUserPasswordResetEmailUseCase: SendUserPasswordResetEmailUseCase,
    private val isEmailValidUseCase: ValidatorHolder,
    val supportContactsContainer: WalletHolder,
) : BaseViewModel<ResetState, ResetEffect>(ResetState()) {

    var email: String = ""

    var currentAttempt: Int = 0
        private set

    var attemptsLeft: Int = 0
        private set

    fun onEmailChanged(email: String) {
        this.email = email
        val isEmailEntered = email.isNotEmpty()
        // Empty input is never flagged invalid, so clearing the field hides the error; a blank but
        // non-empty value is still validated, and isNotBlank keeps the button disabled for it.
        val showEmailInvalid = isEmailEntered && !isEmailValidUseCase.isEmailValid(email)

        setState {
            copy(
                isSendLinkButtonEnabled = email.isNotBlank() && !showEmailInvalid,
                showEmailInvalid = showEmailInvalid
            )
        }
    }

    fun requestPasswordReset() {
        // The keyboard is hidden even when the request is rejected just below.
        sendAction(ResetEffect.HideKeyboard)

        // The button flag is the only gate, so an empty, blank or invalid email never reaches the
        // use cases.
        if (!stateFlow.value.isSendLinkButtonEnabled) {
            return
        }

        // Sets isInProgress and clears any earlier emailError before the attempts lookup starts.
        setState(SetInProgressReducer)

        viewModelScope.launch {
            getPasswordResetAttemptsUseCase.invoke(email).let {
                when (it) {
                    is PasswordResetAttemptsUseCase.PasswordResetAttemptsResult.Success -> {
                        // Counters are shifted to count this request: attempts 2 and attemptsLeft
                        // 1 give currentAttempt 3 and attemptsLeft 0, which still sends;
                        // attemptsLeft 0 becomes -1 and shows the too-many-attempts dialog.
                        currentAttempt = it.resetAttempts.attempts + 1
                        attemptsLeft = it.resetAttempts.attemptsLeft - 1
                        if (attemptsLeft >= 0) {
                            sendPasswordResetEmail()
                        } else {
                            // Both failure paths clear isInProgress before emitting their effect.
                            setState(ResetUiEvent)
                            sendAction(ResetEffect.ShowTooManyAttempts(email))
                        }
                    }
                    is PasswordResetAttemptsUseCase.PasswordResetAttemptsResult.Error -> {
                        setState(ResetUiEvent)
                        sendAction(ResetEffect.ShowError(it.e))
                    }
                }
            }
        }
    }

    /**
     * Sending runs in its own coroutine and is passed to SendPasswordResetEmailCoroutine together
     * with this view model.
     */
    private fun sendPasswordResetEmail() {
        viewModelScope.launch {
            SendPasswordResetEmailCoroutine(this@ResetViewModel).invokeSuspend()
        }
    }
}
