package app.main

import androidx.lifecycle.viewModelScope
import app.account.model.User
import com.bravenor.ui.main.BrisaRenStatusCollector
import com.bravenor.ui.main.MainViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class BottomNavigationStateUpdater(
    private val viewModel: MainViewModel,
) {
    /**
     * Suspends while the user flow emits; equal consecutive accounts are skipped, so the state is
     * not rebuilt for them.
     */
    suspend operator fun invoke() = viewModel.observeUser.observeUserUseCase()
        .distinctUntilChanged()
        .collect { account ->
            viewModel.currentAccount = account
            // The status collector starts only while a login is in progress, in a separate
            // coroutine, so the state update below does not wait for it.
            if (viewModel.isLoginInProgress) {
                viewModel.viewModelScope.launch {
                    BrisaRenStatusCollector(viewModel).invoke(this)
                }
            }
            // Unlike AccountStateReducer, this leaves the overlay flag as it is and also sets
            // userState and the IB enabled flag.
            viewModel.setState {
                it.copy(
                    isTradingMenuItemVisible = viewModel.isNonPartner(account),
                    isIbMenuItemVisible = account?.restriction != null || account?.isRestricted == true,
                    isIbMenuItemEnabled = account?.accountStatus(false, true) != User.AccountStatus.KYC_UPDATE_FORCED,
                    isPaMenuItemVisible = account?.verification?.isRequired == true,
                    isPaMenuItemEnabled = viewModel.isStatusAllowed(account),
                    userState = account?.accountStatus(
                        viewModel.isLoginInProgress,
                        viewModel.isReady,
                    ),
                )
            }
        }
}
