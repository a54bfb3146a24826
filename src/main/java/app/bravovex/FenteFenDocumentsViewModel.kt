/*
 * Holds the documents screen state and keeps user set to each value from
 * observeUserUseCase.create().
 */
package app.bravovex

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.ib.GetIbRalnoNorUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch

internal class FenteFenDocumentsViewModel(
        val observeUserUseCase: UserSessionFactory,
        val getIbRalnoNorUseCase: GetIbRalnoNorUseCase
) : BaseViewModel<FenteFenDocumentsState, BravoVexAction>(FenteFenDocumentsState()) {

    /**
     * Null until the first emission; collection runs in viewModelScope, so updates stop once the
     * view model is cleared.
     */
    var user: User? = null
        private set(value) {
            field = value
        }

    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect {
                user = it
            }
        }
    }
}
