/*
 * Handles the chosen button of an alert sheet on the change-password screen. A primary choice
 * reloads the password validation rules inside the view model's scope, and any other choice sends
 * NavigateBack. After a successful reload, the rules meant for front-end validation are stored on
 * the view model. They are then either re-checked against an already entered new password or put
 * into state as fresh items.
 */
package app.password.ui

import androidx.lifecycle.viewModelScope
import app.ui.bindings.PhoneVerifyCallback
import app.usecase2.UseCase
import com.bravenor.ui.changepassword.ChangePasswordAction
import com.bravenor.ui.changepassword.ChangePasswordFlow
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import kotlinx.coroutines.launch
import passwordvalidation.GetPasswordValidationRulesUseCase
import validationrules.ValidationRulesItem

class ChangePasswordDialogResultHandler(private val fragment: ChangePasswordFragment) :
    Function1<AlertSheetDialog.ResultAction, Unit> {

    override fun invoke(result: AlertSheetDialog.ResultAction) {
        val viewModel = fragment.viewModel
        if (result.isPrimary) {
            viewModel.setState(ShowFormErrorState)
            // The load runs in viewModelScope, so it is cancelled together with the view model.
            viewModel.viewModelScope.launch {
                val flow = viewModel.flow
                // A null flow falls back to USER before being mapped to a validation type.
                val params = GetPasswordValidationRulesUseCase.Params(
                    (flow ?: ChangePasswordFlow.USER).mapToValidationType(),
                    true, "", ""
                )
                when (val result = viewModel.getPasswordValidationRulesUseCase.invoke(params)) {
                    is UseCase.Result.Success -> {
                        val rules = result.output
                        // Only rules flagged for front-end validation are kept, both on the view
                        // model and in the items built below; for example, 5 rules with 2 flagged
                        // give 2 items.
                        val frontEndRules = rules.filter { it.shouldValidateOnFrontEnd }
                        viewModel.passwordRules = frontEndRules
                        val items = frontEndRules.map {
                            ValidationRulesItem(it.id, it.ruleText, false)
                        }
                        // When a new password has already been entered, the stored rules are
                        // re-evaluated against it; only when it is null does the state receive the
                        // freshly built items.
                        viewModel.newPassword?.let {
                            viewModel.updatePasswordRules(it)
                        } ?: viewModel.setState {
                            PhoneVerifyCallback(3, items)(this) as ChangePasswordState
                        }
                        viewModel.setState(ClearErrorsState)
                    }

                    is UseCase.Result.Error -> {
                        val exception = result.exception
                        // A failed load clears the errors and hands the exception to the fragment
                        // as a retry action.
                        viewModel.setState(ClearErrorsState)
                        viewModel.sendAction(ChangePasswordAction.ShowErrorAndRetry(exception))
                    }
                }
            }
        } else {
            viewModel.sendAction(ChangePasswordAction.NavigateBack)
        }
    }
}
