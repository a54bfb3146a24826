/*
 * Runs the last registration step. It holds the in-progress user record and the agreed documents,
 * and creates the account from them. Each result becomes a navigation event sent with sendAction
 * and a state reducer passed to setState. On success it stores the referral code, clears link data
 * and the in-progress user, then signs in with the registration password and may offer biometric
 * setup. The lateinit user must be assigned before any method that reads it runs.
 */
package app.register.leadstep6

import androidx.lifecycle.viewModelScope
import app.biometric.BiometricAvailabilityChecker
import app.document.usecase.RalnoNorSelector
import app.ib.ReferralCodePreferences
import app.ralnonor.DocumentItem
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.LoginUseCase
import app.signin.SessionTokenSaver
import app.ui3.BaseViewModel
import com.bravenor.domain.model.register.AgreedLegalDocument
import com.bravenor.domain.model.register.InProgressUser
import kotlinx.coroutines.launch
import registration2.CreateAccountUseCase
import registration2.DeleteInProgressUserUseCase
import registration2.GetRalnoNorUseCase
import registration2.PreferencesHolder

class LeadStep6ViewModel(
    private val createAccountUseCase: CreateAccountUseCase,
    private val deleteInProgressUserUseCase: DeleteInProgressUserUseCase,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    val getRalnoNorUseCase: GetRalnoNorUseCase,
    val filterRalnoNorUseCase: RalnoNorSelector,
    private val loginUseCase: LoginUseCase,
    private val onLoginSuccessUseCase: SessionTokenSaver,
    private val getBiometricStateUseCase: BiometricAvailabilityChecker,
    val saveReferralCodeUseCase: ReferralCodePreferences,
    val deleteUserDataFromLinksUseCase: PreferencesHolder
) : BaseViewModel<LeadStep6State, NavigationEvent>(LeadStep6State()) {

    /**
     * Must be assigned before onNextClicked, onSaveClicked, onPreviousStepClick or sendUserInfo is
     * called, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var user: InProgressUser
    var referralCode: String? = null
    /**
     * Replaces the user's agreed documents wholesale on each onNextClicked or onSaveClicked; check
     * changes made through onLegalDocumentCheckChanged do not touch this list.
     */
    var agreedRalnoNor = emptyList<AgreedLegalDocument>()

    fun onNextClicked() {
        // Copied in first so each create request, including a retry through onDocumentAccepted,
        // carries the current agreement list.
        user = user.copy(agreedRalnoNor = agreedRalnoNor)
        viewModelScope.launch {
            when (
                val result = createAccountUseCase(user)
            ) {
                is CreateAccountUseCase.CreateAccountResult.Success -> {
                    onCreateAccountSuccess()
                }

                is CreateAccountUseCase.CreateAccountResult.Error -> {
                    sendAction(NavigationEvent.ShowError(result.e))
                    // An error resets both isInProgress and isCreatingAccount, whereas the
                    // not-agreed branch below clears only isCreatingAccount.
                    setState(ClearErrorState)
                }

                is CreateAccountUseCase.CreateAccountResult.LegalDocumentNotAgreed -> {
                    sendAction(NavigationEvent.NavigateToDocumentNotAgreedDialog(result.document))
                    setState(ClearLoadingState)
                }
            }
        }
    }

    private suspend fun onCreateAccountSuccess() {
        // The referral save and the link cleanup each run in their own coroutine, so neither is
        // awaited before the in-progress user is deleted below.
        viewModelScope.launch {
            saveReferralCodeUseCase.saveReferralCode(referralCode)
        }
        viewModelScope.launch {
            deleteUserDataFromLinks()
        }
        // This deletion is awaited before any sign-in starts.
        deleteInProgressUserUseCase()
        val password = user.password
        // With no stored password, no sign-in is attempted and this path sends no event.
        if (password != null) {
            val email = user.primaryEmail
            // Sign the newly registered user in with the credentials entered during registration
            viewModelScope.launch {
                val loginResult = loginUseCase(email, password)
                if (loginResult is LoginUseCase.SignInResult.Success) {
                    onLoginSuccessUseCase.saveSession(loginResult.params)
                    // Availability is checked only after the session is saved; when it is
                    // unavailable, no event is sent.
                    val availability = getBiometricStateUseCase.getAvailability()
                    if (availability.isAvailable) {
                        sendAction(NavigationEvent.SetupBiometricLogin(email, password))
                    }
                } else if (loginResult is LoginUseCase.SignInResult.ErrorContactSupport
                    || loginResult is LoginUseCase.SignInResult.Error
                ) {
                    // Any other sign-in result sends nothing.
                    sendAction(NavigationEvent.NavigateToLogin)
                }
            }
        }
    }

    fun onLegalDocumentCheckChanged(legalDocument: DocumentItem, isChecked: Boolean) {
        // Only the displayed document list changes; agreedRalnoNor is left untouched.
        setState(UpdateMatchingAccount(legalDocument, isChecked))
    }

    fun getRegulationTypes() {
        viewModelScope.launch { getRalnoNor() }
    }

    fun getRiskWarning() {
        viewModelScope.launch { getRiskWarningByLegalEntity() }
    }

    fun onPreviousStepClick() = sendAction(NavigationEvent.NavigateToPreviousStep(user))

    // Keeps the documents agreed so far in the user record.
    fun onSaveClicked() {
        user = user.copy(agreedRalnoNor = agreedRalnoNor)
    }

    // Accepting the document named by the dialog tries the account creation again; declining ends the wait.
    fun onDocumentAccepted() = onNextClicked()

    fun onCancelChanges() = setState(ClearLoadingState)

    fun onDocumentClicked(document: DocumentItem) {
        // Other document item types are ignored.
        if (document is DocumentItem.ReadAcceptDocumentItem) sendAction(NavigationEvent.NavigateToLegalDocument(document.legalDocument))
    }

    fun onViewDocClicked(url: String) = sendAction(NavigationEvent.OpenDocumentLink(url))

    fun sendUserInfo() {
        sendAction(
            NavigationEvent.NavigateToLiveChat(
                name = user.fullName,
                email = user.primaryEmail,
                liveChatGroupId = user.liveChatGroupId
            )
        )
    }
}
