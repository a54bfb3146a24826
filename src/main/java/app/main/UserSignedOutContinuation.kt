/*
 * Decides where a signed-out user is sent. On a first run, read from a flag that defaults to true,
 * it clears the flag. It then checks for a stored referral code, aff token and sgl link, in that
 * order, and sends the user to registration on the first one it finds. If none is found, it sends
 * the user to the welcome screen and clears the dialog state. On later runs it only looks at the
 * pending deep link.
 */
package app.main

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.main.SignInViewModel
import com.bravenor.ui.main.NavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserSignedOutContinuation(
    private val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isFirstTimeInAppUseCase.preferences.getBoolean("isFirstTimeInApp", true)) {
            // The flag is written false before the token checks, so it is cleared whichever
            // navigation branch below is taken.
            viewModel.setFirstTimeInAppUseCase.preferences.edit {
                putBoolean("isFirstTimeInApp", false)
            }
            if (viewModel.getReferralCodeUseCase.getReferralCode().isNotEmpty()) {
                viewModel.sendAction(NavigationEvent.NavigateToRegister)
                return@invoke
            }
            val affToken = viewModel.getAffTokenUseCase.preferences.getString("affToken", "").orEmpty()
            if (affToken.isNotEmpty()) {
                viewModel.sendAction(NavigationEvent.NavigateToRegister)
                return@invoke
            }
            val sglLinkToken =
                viewModel.getSglLinkUseCase.preferences
                    .getString("sglLink", "")
                    .orEmpty()

            if (sglLinkToken.isNotEmpty()) {
                viewModel.sendAction(NavigationEvent.NavigateToRegister)
            } else {
                viewModel.sendAction(NavigationEvent.NavigateToWelcome(viewModel.currentTitle))
                viewModel.setState(ClearDialogStateReducer)
            }
        } else {
            val deepLinkData = viewModel.pendingDeepLink
            val uri = deepLinkData?.appLinkData
            // A null pending deep link, a missing deep_link_value parameter or any value other
            // than "referral" all fall through to showError.
            when (uri?.getQueryParameter("deep_link_value")) {
                "referral" -> {
                    viewModel.viewModelScope.launch { viewModel.checkRegistrationProgressCoroutine() }
                }

                else -> viewModel.showError()
            }
        }
    }
}
