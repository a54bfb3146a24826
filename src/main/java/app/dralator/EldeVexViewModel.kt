/*
 * Loads the signed-in user once in the background and turns a "view results" click into a
 * navigation action for the screen.
 */
package app.dralator

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.remote.MobileApi
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EldeVexViewModel constructor(
    internal val apiService: MobileApi,
    private val observeUserUseCase: UserSessionFactory
) : BaseViewModel<Unit, ContestAction>(Unit) {

    /**
     * Stays null until the first user arrives.
     */
    internal var user: User? = null

    init {
        // Keeps only the first emitted user
        viewModelScope.launch {
            // first() waits for one emission and then stops collecting; if the flow ends without
            // one, it throws.
            user = observeUserUseCase.create().first()
        }
    }

    fun onViewResultsClicked(contestId: String, contestName: String) {
        sendAction(ContestAction.NavigateToDralaTorResults(contestId, contestName))
    }
}
