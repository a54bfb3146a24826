/*
 * Runs after sign-in as a suspend function and branches on the result of the view model's user
 * refresh. On success it stores the user as the current account, requests support contacts for the
 * user's legal entity, and then either starts one status collection or routes by account status. A
 * cancelled refresh and a failed refresh both end in showError, and only the failure passes its
 * exception.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.signin.RefreshUserUseCase.RefreshUserResult
import com.bravenor.ui.main.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.bravenor.ui.main.collectBrisaRenStatus
import com.bravenor.ui.main.collectDocumentsGeneralStatus

internal class UserSignedInContinuation(
    private val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.refreshUserUseCase.invoke()) {
            is RefreshUserResult.Success -> {
                val user = result.user
                viewModel.currentAccount = user
                viewModel.getSupportContactsUseCase.getSupportContactsRemotely(user.legalEntity)
                // Only the first true flag is acted on, so a user who needs both checks gets only
                // the BrisaRen collection. The launch does not wait, so invoke returns while that
                // collection keeps running in viewModelScope.
                when {
                    user.isBrisaRenCheckRequired -> viewModel.viewModelScope.launch { viewModel.collectBrisaRenStatus() }

                    user.isDocumentsCheckRequired -> {
                        viewModel.viewModelScope.launch { viewModel.collectDocumentsGeneralStatus() }
                    }

                    else -> viewModel.routeByAccountStatus(isTrusted = false, isBiometric = true)
                }
            }

            is RefreshUserResult.Cancelled -> viewModel.showError()

            is RefreshUserResult.Error -> viewModel.showError(result.e)
        }
    }
}
