/*
 * Routes one untyped callback to a screen-specific action chosen by the integer kind given at
 * construction, casting the owner to the type that kind expects. Back-press kinds either navigate
 * up or ask the phone verification view model for a cancel dialog. Other kinds set a title, build
 * a password-rules state, start a login or react to code input. Each branch casts both its
 * argument and its owner, so a kind paired with the wrong types fails with ClassCastException. Any
 * kind without a branch throws IllegalStateException.
 */
package app.ui.bindings

import android.text.Editable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.register.document.nci.NciNumberFragment
import com.bravenor.ui.settings.mybankaccounts.MyBankAccountsFragment
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import com.bravenor.ui.view.CodeEditText
import app.ui.binding2.LinearTextBinding
import kotlinx.coroutines.launch
import register.lead.step5.LeadStep5State
import register.lead.step5.LeadStep5ViewModel
import app.twofactor.login.LoginCoroutine.login
import app.twofactor.login.ShowProgressReducer
import validationrules.ValidationRulesItem

/**
 * Back-press, text-change, state-mapping and confirm callbacks; [kind] selects the behaviour.
 */
class BackCallbackHandler(
    val kind: Int,
    val owner: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Side-effect branches return Unit; only kind 5 returns a value, the new state copy.
        return when (kind) {
            0 -> {
                // PhoneVerifyFragment back press
                p1 as OnBackPressedCallback
                val viewModel = (owner as PhoneVerifyFragment).viewModel
                val mode = viewModel.mode
                // With no mode set, nothing is sent and the back press has no further effect here.
                if (mode != null) {
                    // The event carries only whether the mode is the User variant; every other
                    // mode passes false.
                    val isUserMode = mode is PhoneVerificationMode.User
                    viewModel.sendAction(PhoneVerifyEvent.NavigateToCancelDialog(isUserMode))
                }
                Unit
            }
            2 -> {
                // MyBankAccountsFragment back press
                p1 as OnBackPressedCallback
                val fragment = owner as MyBankAccountsFragment
                // Navigation goes through the fragment's NavController, so the back press moves up
                // the navigation graph.
                val navController = fragment.findNavController()
                navController.navigateUp()
                Unit
            }
            3 -> {
                // NciNumberFragment back press
                p1 as OnBackPressedCallback
                val fragment = owner as NciNumberFragment
                val navController = fragment.findNavController()
                navController.navigateUp()
                Unit
            }
            4 -> {
                // LinearTextBinding title text
                val titleText = p1 as String
                val dsBinding = owner as LinearTextBinding
                dsBinding.titleText.text = titleText
                Unit
            }
            5 -> {
                // LeadStep5State with all password rules not yet valid
                val state = p1 as LeadStep5State
                val viewModelCompat = owner as LeadStep5ViewModel
                // Every configured rule is reset to unmatched, whatever the state held before; for
                // example, three password rules give three items, all with isMatched = false.
                val rules = viewModelCompat.passwordRules
                val validationRules = rules.map { rule ->
                    ValidationRulesItem(
                        id = rule.id,
                        text = rule.ruleText,
                        isMatched = false
                    )
                }
                // copy builds the returned state with the new list and the rules panel made
                // visible; the passed state is not modified.
                state.copy(
                    validationRules = validationRules,
                    isPasswordValidationRulesVisible = true
                )
            }
            6 -> {
                // TwoFactorAuthLoginFragment: login with the entered code
                val code = p1 as String
                val viewModel = (owner as TwoFactorAuthLoginFragment).viewModel
                val loginData = viewModel.loginData
                // Without stored login data the entered code is ignored and no progress is shown.
                if (loginData != null) {
                    val email = loginData.email
                    val typeId = loginData.typeId
                    val token = loginData.token
                    // Progress is set before launching, so loading shows while the suspending
                    // login runs in viewModelScope.
                    viewModel.setState(ShowProgressReducer)
                    viewModel.viewModelScope.launch { viewModel.login(email, token, typeId, code) }
                }
                Unit
            }
            7 -> {
                // CodeEditText text change
                val editable = p1 as Editable?
                val codeEditText = owner as CodeEditText
                // Text exactly codeLength long, for example 6 characters when codeLength is 6, is
                // stored as the code. Null, shorter or longer text takes the other branch instead.
                if (editable != null && editable.length == codeEditText.codeLength) {
                    codeEditText.code = editable.toString()
                } else {
                    if (codeEditText.error != null) {
                        codeEditText.error = null
                    }
                    codeEditText.focusCurrentDigit()
                    // This check reads the stored code property, not the edited text, so the
                    // listener fires only if a complete code was stored earlier.
                    if (codeEditText.code.length == codeEditText.codeLength) {
                        codeEditText.onCodeCompleteListener?.invoke(codeEditText.code)
                    }
                }
                Unit
            }
            else -> error("unknown kind")
        }
    }
}
