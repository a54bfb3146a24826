/*
 * Backs the NCI failure screen by holding its arguments and turning button clicks into navigation
 * actions. setArgs must run before onNextClicked or onRetryClicked, because both read the lateinit
 * priorities, history and legalEntity. riskWarning is set from outside and is written into the
 * last history entry on Next. Two user-session collectors keep userInfo and riskWarningLabel up to
 * date for the ViewModel's lifetime.
 */
package app.ui.nci

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.LogoutUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import kotlinx.coroutines.launch

class NciFailViewModel(
    private val observeUserUseCase: UserSessionFactory,
    private val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    private val logoutUseCase: LogoutUseCase,
) : BaseViewModel<NciFailState, NciFailAction>(NciFailState()) {

    lateinit var legalEntity: LegalEntity
    /**
     * Stays null until the session flow emits its first user.
     */
    var userInfo: User? = null

    lateinit var priorities: List<NciPriority>
    lateinit var history: List<NciHistory.Inactive>

    var riskWarning: String = ""
    var riskWarningLabel: String = ""

    init {
        // Each launch calls create() on its own, and collection runs until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            observeUserUseCase
                .create()
                .collect { user ->
                    userInfo = user
                }
        }

        // The label is recomputed for each user emitted, so it follows the current legal entity.
        viewModelScope.launch {
            // A null user passes a null legal entity to the use case.
            observeUserUseCase
                .create()
                .collect { user ->
                    riskWarningLabel =
                        getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(user?.legalEntity)
                }
        }
    }

    fun onNextClicked() {
        viewModelScope.launch {
            sendAction(
                NciFailAction.NavigateToNci(
                    priorities = priorities,
                    history =
                        history.mapIndexed { index, nciHistory ->
                            // Only the latest history entry gets the entered risk warning
                            if (index == history.lastIndex) {
                                // copy keeps every other field and replaces only reason. With
                                // three entries, only index 2 changes; an empty history maps to an
                                // empty list with nothing changed.
                                nciHistory.copy(reason = riskWarning)
                            } else {
                                nciHistory
                            }
                        },
                    legalEntity = legalEntity,
                ),
            )
        }
    }

    /**
     * Whitespace-only text counts as having no warning.
     */
    fun hasRiskWarning() = riskWarning.isNotBlank()

    /**
     * Must be called before any navigation method, or the lateinit reads throw.
     */
    fun setArgs(priorities: List<NciPriority>, history: List<NciHistory.Inactive>, legalEntity: LegalEntity) {
        this.priorities = priorities
        this.history = history
        this.legalEntity = legalEntity
    }

    fun onBackClicked() = sendAction(NciFailAction.NavigateBack)

    /**
     * Starts the priorities over with an empty history.
     */
    fun onRetryClicked() = sendAction(
        NciFailAction.NavigateToNci(priorities = priorities, history = emptyList(), legalEntity = legalEntity),
    )

    /** Logs out before the login screen opens, so it sees no active session. */
    fun onLogoutClicked() {
        viewModelScope.launch {
            // The action is sent only after this suspend call returns; if it throws,
            // NavigateToLogin is never sent.
            logoutUseCase()
            sendAction(NciFailAction.NavigateToLogin)
        }
    }
}
