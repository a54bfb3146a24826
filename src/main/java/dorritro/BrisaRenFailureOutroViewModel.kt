package dorritro

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.account.state.WalletHolder
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.ui.register.brisaren.outro.BackButtonPolicy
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
     * The screen's clicks and the events only the screen handles; they travel with the outro
     * actions, so the existing handler keeps receiving those.
     */
    sealed class Action : OutroAction() {
        data object OnBackClicked : Action()
        data object OnCloseClicked : Action()
        data object OnCompleteLaterClicked : Action()
        data object ShowExitDialog : Action()
        data class ChangeBackButtonPolicy(val backButtonPolicy: BackButtonPolicy) : Action()
        data object CompleteTestLater : Action()
    }

    /** Back and close leave the flow as the regular exit does; complete later continues to the outro. */
    fun act(action: Action) {
        when (action) {
            Action.OnBackClicked, Action.OnCloseClicked -> navigateOutOfFlow()
            Action.OnCompleteLaterClicked -> sendAction(Action.CompleteTestLater)
            else -> sendAction(action)
        }
    }

    /** Reads the user again and refreshes the expedited flag from it. */
    fun retry() = viewModelScope.launch {
        user = observeUserUseCase.create().first()
        setState { copy(isVerificationExpedited = user?.isVerificationExpedited == true) }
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
