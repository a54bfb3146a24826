/*
 * Keeps the signed-in user for the close account screen by collecting the user flow in
 * viewModelScope for as long as the view model lives.
 */
package closeaccount

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.account.state.WalletHolder
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch

class CloseAccountViewModel(
    val observeUserUseCase: UserSessionFactory,
    val supportContactsContainer: WalletHolder
) : BaseViewModel<Unit, CloseAccountAction>(initialState = Unit) {

    /**
     * Stays null until the flow first emits. Until then, the contact-support menu click sends
     * nothing.
     */
    var user: User? = null
        private set

    init {
        viewModelScope.launch {
            val userFlow = observeUserUseCase.create()
            userFlow.collect {
                user = it
            }
        }
    }
}
