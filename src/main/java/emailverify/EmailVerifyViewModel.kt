/*
 * View model for the email-verify screen, built on BaseViewModel's state and actions. The use
 * cases are public so that the suspend extensions in sibling files can call them. Those extensions
 * change isInProgress through setState and emit actions through sendAction.
 */
package emailverify

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import registration2.ClearRegistrationDataUseCase
import registration2.GetLeadRecordUserUseCase
import registration2.ResendLeadVerificationEmailUseCase

class EmailVerifyViewModel(
    val resendLeadVerificationEmailUseCase: ResendLeadVerificationEmailUseCase,
    val getLeadRecordUserUseCase: GetLeadRecordUserUseCase,
    val clearRegistrationDataUseCase: ClearRegistrationDataUseCase
) : BaseViewModel<EmailVerifyState, EmailVerifyAction>(EmailVerifyState()) {

    /**
     * This is a getter, so each read builds a new flow mapped through InProgressSelector.
     */
    val isLoading get() = stateFlow.map(InProgressSelector)

    // Back asks before leaving: the cancel-registration sheet answers under request code "10".
    fun onBackPressed() = sendAction(EmailVerifyAction.ShowCancelRegistration)

    fun onCancelRegistrationConfirmed() {
        viewModelScope.launch { cancelRegistrationCoroutine() }
    }
}
