/*
 * Runs the change-password screen for three cases: the signed-in user's own password, a
 * trading-account password and an investor password, with the case picked by the flow stored in
 * setInitialState. The screen writes the typed passwords into the public fields, then calls
 * updatePasswordRules and checkRulesAndUpdate to refresh the rule list and the confirm button.
 * changePassword sends the request. Results go back as state updates or one-off
 * ChangePasswordAction events. Error paths finish with ClearErrorsState.
 */
package com.bravenor.ui.changepassword

import androidx.lifecycle.viewModelScope
import app.biometric.PreferencesCleaner
import app.config.FeatureFlags
import app.password.ui.ChangePasswordState
import app.password.ui.ClearErrorsState
import app.password.ui.ShowFormErrorState
import app.password.ui.changeUserPassword
import app.eldevex.ContestLambda
import app.signin.ChangeUserPasswordUseCase
import app.signin.LogoutUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import tradingaccount.usecase.ChangeTaPasswordUseCase
import app.validation.PasswordValidationRuleModel
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.launch
import passwordvalidation.GetPasswordValidationRulesUseCase
import validationrules.ValidationRulesItem

internal class ChangePasswordViewModel(
    observeUserUseCase: UserSessionFactory,
    val changeUserPasswordUseCase: ChangeUserPasswordUseCase,
    private val changeTaPasswordUseCase: ChangeTaPasswordUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val clearBiometricsDataUseCase: PreferencesCleaner,
    val getPasswordValidationRulesUseCase: GetPasswordValidationRulesUseCase,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<ChangePasswordState, ChangePasswordAction>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = ChangePasswordState()
) {

    /**
     * Stays null until setInitialState runs; changePassword then takes the user-password branch
     * and loadValidationRule asks for USER rules.
     */
    var flow: ChangePasswordFlow? = null

    /**
     * Needed only by the trading-account and investor requests, which quietly do nothing while it
     * is null.
     */
    var userId: String? = null

    var currentPassword: String? = null
    var newPassword: String? = null
    var confirmPassword: String? = null

    /**
     * Holds only the rules marked shouldValidateOnFrontEnd, loaded by loadValidationRule; stays
     * empty until that call succeeds.
     */
    var passwordRules: List<PasswordValidationRuleModel> = emptyList()

    init {
        observeUser()
    }

    /**
     * Left empty, so this screen never changes the toolbar.
     */
    override fun updateToolbar() {}

    fun setInitialState(changePasswordFlow: ChangePasswordFlow, userId: String?) {
        flow = changePasswordFlow
        this.userId = userId
        setState { copy(changePasswordFlow = changePasswordFlow) }
    }

    /**
     * The flow chosen at start decides which password is changed.
     */
    fun changePassword() {
        when (flow) {
            ChangePasswordFlow.TRADING_ACCOUNT -> changeTaPassword()
            ChangePasswordFlow.INVESTOR -> changeInvestorPassword()
            else -> viewModelScope.launch {
                changeUserPassword(currentPassword.orEmpty(), newPassword.orEmpty())
            }
        }
    }

    fun checkRulesAndUpdate() {
        // The state list holds only unmatched rules once a password has been checked, so this is
        // true only when that list is empty. With rules [a, b] and a password matching only a, the
        // list is [b] and the button stays disabled.
        val areRulesMatched = stateFlow.value.validationRules.all { it.isMatched }
        setState {
            copy(
                isConfirmButtonEnabled =
                areRulesMatched
                        && !currentPassword.isNullOrBlank()
                        && !newPassword.isNullOrBlank()
                        && !confirmPassword.isNullOrBlank()
                        && newPassword == confirmPassword
            )
        }
    }

    fun updatePasswordRules(password: String) {
        // Regex.matches tests the whole password, not a substring, so a rule pattern must cover
        // the full input.
        val newValue = passwordRules.map {
            ValidationRulesItem(
                id = it.id,
                text = it.ruleText,
                isMatched = it.regex.matches(password),
            )
        }
        // Only the rules the password does not satisfy yet are shown.
        setState {
            copy(
                validationRules = newValue.filter { !it.isMatched },
                areListenersEnabled = true,
                isPasswordValidationRulesVisible = true
            )
        }
    }

    /**
     * Reloads the front-end password rules; a failure goes to the screen as a retry action.
     */
    suspend fun loadValidationRule() {
        // Falls back to the USER flow when no flow has been set yet.
        val params = GetPasswordValidationRulesUseCase.Params((flow ?: ChangePasswordFlow.USER).mapToValidationType(), true, "", "")
        when (val result = getPasswordValidationRulesUseCase(params)) {
            is UseCase.Result.Success -> {
                passwordRules = result.output.filter { it.shouldValidateOnFrontEnd }
                // If a new password was typed before the rules arrived, it is checked at once.
                // Otherwise every rule is shown as unmatched, which keeps the confirm button off.
                newPassword?.let { updatePasswordRules(it) }
                    ?: setState { copy(validationRules = passwordRules.map { ValidationRulesItem(it.id, it.ruleText, false) }) }
                setState(ClearErrorsState)
            }

            is UseCase.Result.Error -> {
                setState(ClearErrorsState)
                sendAction(ChangePasswordAction.ShowErrorAndRetry(result.exception))
            }
        }
    }

    internal fun changeTaPassword() {
        // The passwords are read before the coroutine starts, so edits made while the request runs
        // do not change it.
        val currentValue = currentPassword.orEmpty()
        val newValue = newPassword.orEmpty()
        viewModelScope.launch {
            val userId = userId ?: return@launch
            // The final flag is false here and true in the investor request; apart from that flag,
            // only the success action differs.
            val params = ChangeTaPasswordUseCase.Params(userId, currentValue, newValue, false)
            when (val result = changeTaPasswordUseCase(params)) {
                is ChangeTaPasswordUseCase.Result.Success ->
                    sendAction(ChangePasswordAction.ShowPasswordHint)

                is ChangeTaPasswordUseCase.Result.Error ->
                    handleError(result.exception)

                is ChangeTaPasswordUseCase.Result.InvalidCredentials -> {
                    // Wrong credentials are written into the form state from result.e, and then
                    // errors are cleared through ClearErrorsState.
                    setState { ContestLambda(6, result.e)(this) as ChangePasswordState }
                    setState(ClearErrorsState)
                }
            }
        }
    }

    internal fun changeInvestorPassword() {
        val currentValue = currentPassword.orEmpty()
        val newValue = newPassword.orEmpty()
        viewModelScope.launch {
            val userId = userId ?: return@launch
            val params = ChangeTaPasswordUseCase.Params(userId, currentValue, newValue, true)
            when (val result = changeTaPasswordUseCase(params)) {
                is ChangeTaPasswordUseCase.Result.Success ->
                    sendAction(ChangePasswordAction.ShowNotice)

                is ChangeTaPasswordUseCase.Result.Error ->
                    handleError(result.exception)

                is ChangeTaPasswordUseCase.Result.InvalidCredentials -> {
                    setState { ContestLambda(6, result.e)(this) as ChangePasswordState }
                    setState(ClearErrorsState)
                }
            }
        }
    }

    internal fun handleChangePasswordSuccessResult() {
        viewModelScope.launch {
            // Stored biometric preferences are cleared before the confirmation is shown.
            clearBiometricsDataUseCase.clear()
            sendAction(ChangePasswordAction.ShowConfirmation)
        }
    }

    internal fun navigateToLogin() {
        viewModelScope.launch {
            // The form state is set first, then the session is logged out, and only after that is
            // the screen sent to email input.
            setState(ShowFormErrorState)
            logoutUseCase()
            sendAction(ChangePasswordAction.ShowEmailInput)
        }
    }

    internal fun handleError(error: Exception) {
        // API errors are put into the form state; any other exception is sent as a one-off
        // ShowError action.
        when (error) {
            is ApiErrorException -> {
                setState { ContestLambda(6, error)(this) as ChangePasswordState }
            }

            else -> {
                sendAction(ChangePasswordAction.ShowError(error))
            }
        }
        // Runs after both branches, so every handled error ends with ClearErrorsState.
        setState(ClearErrorsState)
    }

    companion object {}
}
