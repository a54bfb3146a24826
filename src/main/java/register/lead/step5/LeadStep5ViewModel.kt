/*
 * Drives the password step of lead registration. init stores the user, starts loading the risk
 * warning text and calls registrationSteps and passwordValidationRules. As the user types,
 * updatePasswordRules and isFormComplete work from the rules held in state. onNextButtonClicked
 * copies the password onto the user and starts createProfileAndNavigate. onCreateAccountSuccess
 * then clears the referral code and link data, deletes the in-progress user and signs in. Results
 * reach the screen as LeadStep5State updates through setState or as LeadStep5Event actions through
 * sendAction.
 */
package register.lead.step5

import androidx.lifecycle.viewModelScope
import com.bravenor.R
import app.biometric.BiometricAvailabilityChecker
import app.ib.ReferralCodePreferences
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.LoginUseCase
import app.signin.LoginUseCase.SignInResult
import app.signin.SessionTokenSaver
import app.ui3.BaseViewModel
import app.validation.PasswordValidationRuleModel
import com.bravenor.domain.model.register.InProgressUser
import kotlinx.coroutines.launch
import passwordvalidation.GetPasswordValidationRulesUseCase
import registration2.CreateAccountUseCase
import registration2.DeleteInProgressUserUseCase
import registration2.GetRegistrationStepsUseCase
import registration2.PreferencesHolder
import validationrules.ValidationRulesItem

class LeadStep5ViewModel(
    private val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    val getPasswordValidationRulesUseCase: GetPasswordValidationRulesUseCase,
    val createAccountUseCase: CreateAccountUseCase,
    private val deleteInProgressUserUseCase: DeleteInProgressUserUseCase,
    val getRegistrationStepsUseCase: GetRegistrationStepsUseCase,
    private val loginUseCase: LoginUseCase,
    private val onLoginSuccessUseCase: SessionTokenSaver,
    private val getBiometricStateUseCase: BiometricAvailabilityChecker,
    val saveReferralCodeUseCase: ReferralCodePreferences,
    val deleteUserDataFromLinksUseCase: PreferencesHolder,
) :
    BaseViewModel<LeadStep5State, LeadStep5Event>(initialState = LeadStep5State()) {

    lateinit var user: InProgressUser
    /**
     * Both start null, so isFormComplete treats two untouched fields as equal.
     */
    var password: String? = null
    var confirmPassword: String? = null
    var riskWarning = ""
    var passwordRules = listOf<PasswordValidationRuleModel>()
    var minPasswordLength = 6

    /**
     * True when every rule in the current state matches and both fields are equal. With no rules
     * in state, all() on an empty list is true, so only the equality check decides.
     */
    internal fun isFormComplete(): Boolean {
        return with(this) {
            stateFlow.value.validationRules.all { it.isMatched } && password == confirmPassword
        }
    }

    /**
     * The lookup runs in viewModelScope, so menu taps before it returns send the earlier
     * riskWarning value.
     */
    fun getRiskWarningByLegalEntity() {
        viewModelScope.launch {
            riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(user.legalEntity)
        }
    }

    /**
     * The referral code reset and link-data clearing run in their own coroutines and are not
     * awaited. deleteInProgressUserUseCase runs in line before the sign-in starts.
     */
    suspend fun onCreateAccountSuccess() {
        viewModelScope.launch {
            saveReferralCodeUseCase.saveReferralCode(null)
        }
        viewModelScope.launch {
            clearUserDataFromLinks()
        }
        deleteInProgressUserUseCase()

        // user.password holds what onNextButtonClicked copied in; if it is null, no sign-in
        // happens.
        user.password?.let {
            logUserIn(user.primaryEmail, it)
        }
    }

    private fun logUserIn(email: String, password: String) {
        viewModelScope.launch {
            // On success the session is saved first, then biometric setup is offered with the same
            // credentials. ErrorBrisaRenLimit, ErrorVulnerableClient and the two-factor results
            // send no event. Error and ErrorContactSupport send the user to the login screen.
            when (val signInResult = loginUseCase(email, password)) {
                is SignInResult.Success -> {
                    onLoginSuccessUseCase.saveSession(signInResult.params)
                    if (getBiometricStateUseCase.getAvailability().isAvailable) {
                        sendAction(
                            LeadStep5Event.SetupBiometricLogin(
                                email = email,
                                password = password,
                            ),
                        )
                    }
                }

                is SignInResult.ErrorBrisaRenLimit,
                is SignInResult.ErrorVulnerableClient,
                SignInResult.TwoFactorAuthMaxResendAttemptsError,
                is SignInResult.TwoFactorAuthenticationRequired,
                -> {
                }

                is SignInResult.Error,
                is SignInResult.ErrorContactSupport,
                -> sendAction(LeadStep5Event.NavigateToLogin)
            }
        }
    }

    /**
     * Each loaded rule becomes a ValidationRulesItem whose isMatched says whether the password
     * fits that rule's regex. The list replaces validationRules wholesale, so an empty
     * passwordRules leaves no rules in state.
     */
    fun updatePasswordRules(password: String) {
        val updatedRules = passwordRules.map {
            ValidationRulesItem(
                id = it.id,
                text = it.ruleText,
                isMatched = it.regex.matches(password),
            )
        }
        // Puts the updated rules into the state
        setState { copy(validationRules = updatedRules) }
    }

    // Shows progress while the account is created; createProfileAndNavigate resets it on error.
    fun onNextButtonClicked() {
        // The typed password is kept in this view model; the account is created from the user's.
        user.password = password
        setState { copy(isInProgress = true, isCreatingAccount = true) }
        // The launch returns at once, so the click handler does not wait for the account to be
        // created.
        viewModelScope.launch { createProfileAndNavigate() }
    }

    // Seeds the step with the user of the earlier steps, then loads what the screen shows.
    fun init(user: InProgressUser) {
        // Must be set first, because user is lateinit and reading it earlier throws.
        this.user = user
        getRiskWarningByLegalEntity()
        registrationSteps()
        viewModelScope.launch { passwordValidationRules() }
    }

    // The error dialog's primary button retries loading the rules; closing it ends the wait.
    fun onDialogPrimaryButtonClicked() {
        viewModelScope.launch { passwordValidationRules() }
    }

    fun onDialogSecondaryButtonClicked() = setState { copy(isInProgress = false) }

    fun onMenuItemClicked(itemId: Int) {
        // Unknown ids do nothing. The live chat group id is read from the user itself here, not
        // from its legal entity.
        when (itemId) {
            R.id.riskWarning -> sendAction(LeadStep5Event.NavigateToRiskWarning(user.legalEntity, riskWarning))
            R.id.sendUserInfo -> sendAction(
                LeadStep5Event.NavigateToLiveChat(user.fullName, user.primaryEmail, user.liveChatGroupId)
            )
        }
    }

    fun navigateToPreviousStep() {
        // Hands back the user as it stands, including any password onNextButtonClicked has already
        // copied in.
        sendAction(LeadStep5Event.NavigateToPreviousStep(user))
    }
}
