package app.main

import androidx.lifecycle.viewModelScope
import app.signin.RefreshUserUseCase.RefreshUserResult
import com.bravenor.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserSignedInContinuation(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed refresh or a missing user only shows an error; nothing below runs, so
        // currentAccount keeps its previous value.
        when (val result = viewModel.refreshUserUseCase.execute()) {
            is RefreshUserResult.Success -> {
                val user = result.user
                viewModel.currentAccount = user
                // Support contacts depend on the user's legal entity, so they are fetched only
                // after a successful refresh.
                viewModel.getSupportContacts.getSupportContactsRemotely(user.legalEntity)
                // Checks run in order, so an AP test takes precedence over general documents; only
                // when neither is required does routing happen at once.
                when {
                    user.brisaRenRequired -> viewModel.viewModelScope.launch { viewModel.collectBrisaRenStatus() }

                    user.documentsGeneralRequired -> {
                        viewModel.viewModelScope.launch { viewModel.collectDocumentsGeneralStatus() }
                    }

                    else -> viewModel.routeByAccountStatus(statusExists = false, isFromStartNavigation = true)
                }
            }

            is RefreshUserResult.NoUser -> viewModel.showError()

            is RefreshUserResult.Error -> viewModel.showError(result.exception)
        }
    }
}
