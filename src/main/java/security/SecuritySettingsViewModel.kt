package security

import androidx.lifecycle.viewModelScope
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.ui.changepassword.ChangePasswordFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Security settings: the password change row is offered to a signed-in user, and opening it asks
 * for the user password flow.
 */
class SecuritySettingsViewModel(
    private val observeUserUseCase: UserSessionFactory,
) : BaseViewModel<SecuritySettingsViewModel.State, SecuritySettingsViewModel.Event>(State()) {

    data class State(val testRowVisibility: Boolean = false)

    data class Event(
        val changePasswordFlow: Int,
        val taId: String?,
        val isBravenorTraderPlatformAccount: Boolean,
    )

    fun loadSecuritySettings() {
        viewModelScope.launch {
            val user = observeUserUseCase.create().first()
            setState { copy(testRowVisibility = user != null) }
        }
    }

    fun onChangePasswordClicked() =
        sendAction(Event(ChangePasswordFlow.USER.id, taId = null, isBravenorTraderPlatformAccount = false))
}
