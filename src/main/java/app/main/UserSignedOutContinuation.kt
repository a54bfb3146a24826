package app.main

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.main.MainViewModel
import com.bravenor.ui.main.NavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserSignedOutContinuation(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing flag counts as a first launch; it is cleared before any navigation so later
        // launches take the other branch.
        if (viewModel.firstTimeReader.preferences.getBoolean("isFirstTimeInApp", true)) {
            viewModel.firstTimeWriter.preferences.edit {
                putBoolean("isFirstTimeInApp", false)
            }
            // A referral code, then an aff token, then an sgl link each send the user to
            // registration; the first non-empty one wins and stops further checks.
            if (viewModel.referralCodeProvider.get().isNotEmpty()) {
                viewModel.sendAction(NavigationEvent.NavigateToRegister)
                return@invoke
            }
            val affToken = viewModel.affTokenStore.preferences.getString("affToken", "").orEmpty()
            if (affToken.isNotEmpty()) {
                viewModel.sendAction(NavigationEvent.NavigateToRegister)
                return@invoke
            }
            val sglLinkToken =
                viewModel.sglLinkStore.preferences
                    .getString("sglLink", "")
                    .orEmpty()

            if (sglLinkToken.isNotEmpty()) {
                viewModel.sendAction(NavigationEvent.NavigateToRegister)
            } else {
                // Only a plain first launch with no tokens reaches the welcome screen, and only
                // this path hides the dialog.
                viewModel.sendAction(NavigationEvent.NavigateToWelcome(viewModel.currentTitle))
                viewModel.setState { copy(shouldShowDialog = false) }
            }
        } else {
            val deepLinkData = viewModel.pendingDeepLink
            val uri = deepLinkData?.appLinkData
            // Without a pending deep link, or with any value other than "referral", an error is
            // shown.
            when (uri?.getQueryParameter("deep_link_value")) {
                "referral" -> {
                    viewModel.viewModelScope.launch { viewModel.processReferralLink() }
                }

                else -> viewModel.showError()
            }
        }
    }
}
