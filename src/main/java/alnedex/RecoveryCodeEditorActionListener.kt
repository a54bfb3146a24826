/*
 * Handles the keyboard Done action on the recovery-code field. It marks the state in progress,
 * then sends the username and the typed code to the login repository inside the view model's
 * coroutine scope. Each login result becomes a session save, a stored error or an invalid-code
 * state.
 */
package alnedex

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.twofactorauthlogin.recoverycode.AlneDexFragment
import kotlinx.coroutines.launch
import twofactorauth.TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult
import ui.util.isNotNullOrEmpty
import unauthorized.UnauthorizedRepository

internal class RecoveryCodeEditorActionListener(private val fragment: AlneDexFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val viewModel = fragment.viewModel
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                val username = viewModel.username
                // A null username skips both the progress flag and the request.
                if (username != null) { viewModel.setState(StartLoginReducer)
                // The code is read before the coroutine starts, so it is the text present when
                // Done was pressed.
                val recoveryCode = viewModel.recoveryCode
                viewModel.viewModelScope.launch {
                    val params = UnauthorizedRepository.AlneDexRequest(username = username, recoveryCode = recoveryCode)
                    // Success saves the session and may clear the referral code. TrustDevicePrompt
                    // returns without a state change. Error and ExpiredTokenError stop progress
                    // and store their exception. InvalidCodeError and TooManyInsertAttempts both
                    // use InvalidCodeReducer.
                    when (val loginResult = viewModel.alneDexUseCase.login(params)) {
                        is TwoFactorAuthLoginResult.Success -> {
                            viewModel.onLoginSuccessUseCase.saveSession(loginResult.params)
                            // A referral code is only needed until the first successful login
                            if (viewModel.getReferralCodeUseCase.getReferralCode().isNotNullOrEmpty()) {
                                viewModel.saveReferralCodeUseCase.clearReferralCode()
                            }
                        }
                        is TwoFactorAuthLoginResult.TrustDevicePrompt -> return@launch
                        is TwoFactorAuthLoginResult.Error -> viewModel.setState { copy(isInProgress = false, loginError = loginResult.e) }
                        is TwoFactorAuthLoginResult.InvalidCodeError -> viewModel.setState(InvalidCodeReducer)
                        is TwoFactorAuthLoginResult.TooManyInsertAttempts -> viewModel.setState(InvalidCodeReducer)
                        is TwoFactorAuthLoginResult.ExpiredTokenError -> viewModel.setState { copy(isInProgress = false, loginError = loginResult.e) } }
                }
                }
                // Done counts as consumed even when nothing was sent; other actions return false,
                // so default handling runs.
                return true
            }
            else -> return false
        }
    }
}
