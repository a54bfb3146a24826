/*
 * Reacts to dialog results that arrive as a Bundle in secondArg, choosing the behavior by kind and
 * casting owner to the fragment that kind expects. Kind 0 reads key_request_code and handles the
 * dialogs that LoginActionHandler opens. Kind 1 reruns password validation for lead step 5. A
 * missing request code returns early with no effect. TokenRefreshFailedCard builds the settings
 * warning card, whose click runs SettingsCallback kind 0.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import register.lead.step5.passwordValidationRules
import androidx.compose.runtime.Composable
import com.bravenor.R
import com.bravenor.ui.login.LoginFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import com.bravenor.ui.settings.SettingsTabFragment
import app.ui2.WarningCard
import registration2.ObserveRegistrationFlowUseCase.RegistrationFlowState
import app.settings.tab.SettingsCallback
import ui.util.dialPhoneNumber

/**
 * Handles the login dialog results (kind 0), the lead step 5 error dialog result (kind 1)
 * and otherwise draws the token refresh warning card of the settings tab.
 */
internal class LoginResultListener(
    private val owner: Any,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(firstArg: Any?, secondArg: Any?) {
        when (kind) {
            0 -> {
                // If secondArg is not a Bundle, this cast throws. If the Bundle has no request
                // code, the listener returns without doing anything.
                val requestCode = (secondArg as Bundle).getString("key_request_code") ?: return

                val loginFragment = owner as LoginFragment
                when (requestCode) {
                    "two_fa_max_resend_2" -> {
                        // The email sent is whatever EmailTextWatcher last stored in the view
                        // model, so it matches the text in the field.
                        val vm: LoginViewModel = loginFragment.viewModel
                        vm.sendAction(
                            LoginEffect.NavigateToAlneDex(
                                email = vm.email
                            )
                        )
                    }

                    "dialog_rc_login_vulnerable_client" -> {
                        // The dialog may return no argument. In that case supportPhone is null and
                        // nothing is dialed.
                        val supportPhone =
                            secondArg.getString("key_result_argument")

                        if (supportPhone != null) {
                            loginFragment.dialPhoneNumber(supportPhone)
                        }
                    }

                    "dialog_rc_register_in_progress" -> {
                        val vm = loginFragment.viewModel
                        // The saved registration state picks the screen to resume on. For example,
                        // LeadStep4InProgressUser leads to registerLeadAction with user null and
                        // inProgressUser set, while any state not listed here does nothing.
                        val currentState = vm.registrationResult

                        when (currentState) {
                            is RegistrationFlowState.LeadStep2 ->
                                vm.sendAction(LoginEffect.NavigateToRegisterLead2(user = currentState.user))

                            is RegistrationFlowState.LeadStep3 ->
                                vm.sendAction(LoginEffect.NavigateToRegisterLead3(user = currentState.user))

                            is RegistrationFlowState.PhoneVerify ->
                                vm.sendAction(
                                    LoginEffect.NavigateToPhoneVerify(
                                        user = currentState.user,
                                        token = currentState.token
                                    )
                                )

                            is RegistrationFlowState.EmailVerify -> vm.sendAction(
                                LoginEffect.NavigateToEmailVerify(
                                    leadId = currentState.leadRecord.leadId,
                                    leadToken = currentState.leadRecord.token,
                                    email = currentState.leadRecord.email
                                )
                            )

                            is RegistrationFlowState.LeadStep4 ->
                                vm.sendAction(
                                    LoginEffect.NavigateToRegisterLead4(
                                        user = currentState.user,
                                        token = currentState.token
                                    )
                                )

                            is RegistrationFlowState.LeadStep4InProgressUser ->
                                vm.sendAction(LoginEffect.NavigateToRegisterLead4InProgressUser(user = currentState.user))

                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }

            1 -> {
                // This cast comes before the Bundle read, so a wrong owner throws even when the
                // request code is missing.
                val fragment = owner as LeadStep5Fragment
                val requestCode = (secondArg as Bundle).getString("key_request_code") ?: return

                // Only "dialog_error" is acted on. passwordValidationRules is launched in
                // viewModelScope, so it is cancelled if the view model is cleared.
                when (requestCode) {
                    "dialog_error" ->
                        fragment.viewModel.viewModelScope.launch { fragment.viewModel.passwordValidationRules() }
                }
            }

            else -> {
                // Kind 2 is drawn by TokenRefreshFailedCard below; a click listener cannot host it.
            }

        }
    }
}

/**
 * The token refresh failure card of the settings tab. Its action is SettingsCallback kind 0.
 */
@Composable
internal fun TokenRefreshFailedCard(fragment: SettingsTabFragment) {
    // Both texts are read from fragment string resources each time this composable runs.
    WarningCard(
        title = fragment.getString(R.string.settings_tokenRefreshFailed_title),
        message = fragment.getString(R.string.settings_tokenRefreshFailed_message),
        onIdentityDocumentExpirationItemClick = { SettingsCallback(0, fragment)() }
    )
}
