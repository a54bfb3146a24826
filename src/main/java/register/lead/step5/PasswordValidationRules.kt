/*
 * Loads the client-side password rules for the current user and keeps only those checked on the
 * front end. When a password is already held, it publishes each rule with its flag set to false
 * and then re-evaluates the rules against that password. Without a password, it asks the screen to
 * navigate back.
 */
package register.lead.step5

import app.usecase2.UseCase
import validation.ValidationType
import passwordvalidation.GetPasswordValidationRulesUseCase
import validationrules.ValidationRulesItem

suspend fun LeadStep5ViewModel.passwordValidationRules() {
    val params = GetPasswordValidationRulesUseCase.Params(ValidationType.CLIENT, false, user.id, user.token)
    when (val result = getPasswordValidationRulesUseCase(params)) {
        is UseCase.Result.Success -> {
            // Filter rules that should be validated on front end
            val frontEndRules = result.output.filter {
                it.shouldValidateOnFrontEnd
            }
            passwordRules = frontEndRules
            val password = this.password
            if (password != null) {
                val updatedRules = passwordRules.map {
                    ValidationRulesItem(it.id, it.ruleText, false)
                }
                setState { copy(validationRules = updatedRules) }
                updatePasswordRules(password)
            } else {
                setState { copy(isNavigateBack = true) }
            }
        }

        is UseCase.Result.Error -> {
            sendAction(LeadStep5Event.ShowError(result.exception))
        }
    }
    // This runs after both the success and error branches, so the progress flag always ends false.
    setState { copy(isInProgress = false) }
}
