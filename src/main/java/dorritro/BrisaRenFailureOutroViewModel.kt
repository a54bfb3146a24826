package dorritro

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.account.state.WalletHolder
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class BrisaRenFailureOutroViewModel(
    private val observeUserUseCase: UserSessionFactory,
    internal val supportContactsContainer: WalletHolder,
) : BaseViewModel<BrisaRenFailureOutroState, OutroAction>(BrisaRenFailureOutroState()) {

    private var user: User? = null

    init {
        viewModelScope.launch {
            // Only the first emitted user is taken; later user updates are ignored.
            user = observeUserUseCase.create().first()
            // Keeps the current vulnerable flag; a missing user or a null flag counts as not
            // expedited.
            setState { BrisaRenFailureOutroState(isClientVulnerable, user?.isVerificationExpedited == true) }
        }
    }

    /**
     * Vulnerable clients are sent to login, everyone else to the dashboard.
     */
    fun navigateOutOfFlow() = viewModelScope.launch {
        if (stateFlow.value.isClientVulnerable) {
            sendAction(OutroAction.NavigateToLogin)
        } else {
            sendAction(OutroAction.NavigateToDashboard)
        }
    }
}
