/*
 * Keeps the latest user from the session factory's flow in a field for the guidelines screen. Its
 * view state is just Unit.
 */
package guidelines

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch

class GuidelinesViewModel(
    private val observeUserUseCase: UserSessionFactory
) : BaseViewModel<Unit, GuidelinesAction>(Unit) {

    /**
     * Stays null until the flow first emits. Collection runs in viewModelScope, so it stops when
     * the view model is cleared.
     */
    var user: User? = null
    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect {
                user = it
            }
        }
    }
}
