package dorritro

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.document.usecase.ClearDocumentsUseCase
import app.signin.LogoutUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.ui.register.brisaren.outro.BackButtonPolicy
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BrisaRenSuccessOutroViewModel(
    private val observeUserUseCase: UserSessionFactory,
    private val logoutUseCase: LogoutUseCase,
    private val clearDocumentsUseCase: ClearDocumentsUseCase
) :
    BaseViewModel<BrisaRenSuccessOutroState, BrisaRenSuccessOutroAction>(
        BrisaRenSuccessOutroState()
    ) {

    var brisaRenFlow: BrisaRenFlow? = null

    /**
     * Every assignment, including null, recomputes the expedited flag; a null user yields false.
     */
    internal var user: User? = null
        set(value) {
            field = value

            setState { copy(isVerificationExpedited = user?.isVerificationExpedited == true) }
        }

    init {
        viewModelScope.launch {
            // Takes only the first emitted user, so later session changes do not update the
            // screen.
            user = observeUserUseCase.create().first()
        }
    }

    /**
     * The screen's clicks and the events only the screen handles; they travel with the outro
     * actions, so the existing handler keeps receiving those.
     */
    sealed class Action : BrisaRenSuccessOutroAction() {
        data object OnPrimaryButtonClicked : Action()
        data object OnBackClicked : Action()
        data object OnCloseClicked : Action()
        data object ShowExitDialog : Action()
        data object BackToMainScreen : Action()
        data object CloseFlow : Action()
        data object OpenDemo : Action()
        data class ChangeBackButtonPolicy(val backButtonPolicy: BackButtonPolicy) : Action()
    }

    /**
     * The confirmed exit dialog leaves the flow, back asks first, and close goes on to the
     * document outro with the expedited flag.
     */
    fun act(action: Action) {
        when (action) {
            Action.OnPrimaryButtonClicked -> onNavigateOutOfFlow()
            Action.OnBackClicked -> sendAction(BrisaRenSuccessOutroAction.ShowCancelFlowDialog)
            Action.OnCloseClicked -> sendAction(BrisaRenSuccessOutroAction.NavigateToDocumentOutro(stateFlow.value.isVerificationExpedited))
            else -> sendAction(action)
        }
    }

    fun onNavigateOutOfFlow() {
        viewModelScope.launch {
            // Logout completes before NavigateBack is sent, so navigation happens only after the
            // session ends.
            logoutUseCase()
            sendAction(BrisaRenSuccessOutroAction.NavigateBack)
        }
    }
}
