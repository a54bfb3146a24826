/*
 * Holds the CybeRo screen's working data in mutable fields that click handlers read and change
 * directly. It starts observing the user on creation, and it reloads data whenever refresh is
 * called.
 */
package app.cybero

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.ib.GetCybeRoUseCase
import app.ib.GetIbReferralUrlUseCase
import app.ib.GetUserIbProgramsUseCase
import app.ui3.BaseViewModel
import app.signin.UserSessionFactory
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.domain.model.ib.UserIbProgram
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import kotlinx.coroutines.launch

class CybeRoViewModel(
    val getCybeRoUseCase: GetCybeRoUseCase,
    val getUserIbProgramsUseCase: GetUserIbProgramsUseCase,
    val getIbReferralUrlUseCase: GetIbReferralUrlUseCase,
    val observeUserUseCase: UserSessionFactory
) : BaseViewModel<CybeRoState, CybeRoAction>(CybeRoState()) {

    var user: User? = null

    var ibPrograms: List<UserIbProgram> = listOf()

    var referralUrl: String? = null

    var clients: List<IbClient> = listOf()

    /**
     * Read by ClickHandler when opening filters and set to null by SecondaryClickHandler before a
     * refresh.
     */
    var appliedFilters: AppliedFilters? = null

    var selectedProgram: UserIbProgram? = null

    init {
        // Started once in init, so the user is observed for as long as viewModelScope lives.
        viewModelScope.launch { observeUser() }
    }

    fun refresh() {
        // Each call launches a new coroutine, so quick repeated refreshes can run at the same
        // time.
        viewModelScope.launch { getCybeRo() }
    }

    fun showError(error: Exception) {
        // Progress is cleared before the error is sent, so the screen does not keep showing a
        // loading state behind the snackbar.
        setState(ClearInProgressState)
        sendAction(CybeRoAction.ShowError(error))
    }
}
