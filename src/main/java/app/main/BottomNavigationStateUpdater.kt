/*
 * Keeps the menu flags and user state in step with the observed account. Each distinct account is
 * stored on the view model, and the state is rebuilt from it.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.account.model.User
import com.bravenor.ui.main.collectBrisaRenStatus
import com.bravenor.ui.main.SignInViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class BottomNavigationStateUpdater(
    private val viewModel: SignInViewModel,
) {
    /**
     * Suspends for as long as the user flow emits. distinctUntilChanged drops consecutive equal
     * accounts, so the state is not rebuilt for a repeat.
     */
    suspend operator fun invoke() = viewModel.observeUserUseCase.create()
        .distinctUntilChanged()
        .collect { account ->
            viewModel.currentAccount = account
            if (viewModel.isLoginInProgress) {
                // Launched in the view model scope so that status collection runs alongside this
                // collector and does not hold up later account emissions.
                viewModel.viewModelScope.launch {
                    viewModel.collectBrisaRenStatus()
                }
            }
            viewModel.setState {
                copy(
                    isTradingMenuItemVisible = with(viewModel) { account.isNonPartner },
                    isIbMenuItemVisible = account?.introducingBroker != null || account?.isIntroducingBrokerRegistrationAllowed == true,
                    isIbMenuItemEnabled = account?.accountStatus(false, true) != User.AccountStatus.KYC_UPDATE_FORCED,
                    isPaMenuItemVisible = account?.clientPaymentAgent?.isActive == true,
                    isPaMenuItemEnabled = with(viewModel) { account.isStatusAllowed },
                    userState = account?.toUserState(
                        viewModel.isLoginInProgress,
                        viewModel.isReady,
                    ),
                )
            }
        }
}
