/*
 * Runs the screen where a user types a two-factor login code. On first creation it copies the
 * navigation arguments into the view model and picks an auth-app or other-medium pending event.
 * After that, the view only draws view-model state and reacts to one-off ViewEffect actions. User
 * input goes to the view model or to handler objects, such as the completed code, resend, back and
 * footer taps. The view model answers through stateFlow for drawing and through actionChannel for
 * snackbars, dialogs, navigation and the activity login call.
 */
package com.bravenor.ui.twofactorauthlogin

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.main.MainActivity
import app.ui.binding2.CodeEntryBinding
import app.twofactor.login.LoginFragmentArgs
import app.twofactor.login.ExpiredTokenResultListener
import app.twofactor.login.StateObserverLauncher
import app.twofactor.login.TrustDeviceAcceptedListener
import app.ui.bindings.BackCallbackHandler
import app.ui.bindings.ResultListener
import app.ui.handlers.ViewClickHandler
import pritelin.detail.StateObserverLambda
import app.twofactor.login.TwoFactorAuthLoginState
import ui.util.launchStateObserver
import ui.util.clearFragmentResultListeners
import ui.util.composeEmail
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar
import ui.util.showKeyboard
import ui.util.showSnackbar
import ui.util.throwableMessage
import app.ui.directions.viewModelFactory

class TwoFactorAuthLoginFragment :
    BaseToolbarFragment(R.layout.code_entry)
{

    /**
     * Read only on first creation; after re-creation the view model already holds loginData.
     */
    private val navArgs by navArgs<LoginFragmentArgs>()

    /**
     * Scoped to this fragment and built through viewModelFactory(), so it outlives configuration
     * changes.
     */
    val viewModel by viewModels<TwoFactorAuthLoginViewModel> { viewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on the first creation; a re-created fragment keeps the view model's state
        if (savedInstanceState == null) {
            val loginData = navArgs.data
            viewModel.loginData = loginData
            // An AUTH_APP method becomes AuthApp. Any other method becomes Others with the listed
            // mediums, using an empty list when authMediums is null.
            viewModel.pendingEvent = if (loginData.authMethod == TwoFactorAuthMethod.AUTH_APP) {
                AuthMedium.AuthApp
            } else {
                AuthMedium.Others(loginData.authMediums.orEmpty())
            }

            // Seeds the first screen state from loginData. The result is cast to
            // TwoFactorAuthLoginState, so anything else makes the cast throw.
            viewModel.setState { StateObserverLambda(4, viewModel, loginData)(this) as TwoFactorAuthLoginState }
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with the registrations in onResume, so these result listeners exist only while
        // the fragment is resumed.
        clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked",
            "rq_key_trust_device_accepted",
            "rq_key_trust_device_declined"
        )
    }

    override fun onResume() {
        super.onResume()

        // Each result key gets its own handler object, and each handler is given this fragment.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", ExpiredTokenResultListener(this))

        setFragmentResultListener("rq_key_trust_device_accepted", TrustDeviceAcceptedListener(this))

        setFragmentResultListener("rq_key_trust_device_declined") { key, bundle -> ResultListener(2, this)(key, bundle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CodeEntryBinding.bind(view)

        val toolbar = binding.toolbarView
        val navController = findNavController()

        // Up navigation on the toolbar follows the NavController's back stack.
        toolbar.setupWithNavController(navController)

        binding.codeInput.apply {
            // Digits are masked as they are typed. Once every box is filled, the full code goes to
            // BackCallbackHandler.
            setObfuscated(true)
            onCodeCompleteListener = { code -> BackCallbackHandler(6, this@TwoFactorAuthLoginFragment)(code) }
            // The view tagged 0 is the first digit box; focusing it opens the keyboard as soon as
            // the view is created.
            val firstCodeDigit = findViewWithTag<View>(0)
            firstCodeDigit.showKeyboard()
        }

        // The outcome of the resend returns later as ShowResendCodeMessage through actionChannel.
        binding.resendCodeText.setOnClickListener {
            viewModel.request2FACodeResend()
        }

        binding.backToLoginText.setOnClickListener {
            // Back goes through the view model instead of navigating here, so it arrives on
            // actionChannel like every other navigation.
            viewModel.sendAction(ViewEffect.NavigateBack)
        }

        binding.footerText.setOnClickListener(ViewClickHandler(2, this))

        // Each state emission is drawn by StateObserverLauncher against this binding.
        launchStateObserver(viewModel.stateFlow) {
            StateObserverLauncher(this@TwoFactorAuthLoginFragment, binding)(this)
        }

        // Effects that act on each emission rather than redraw from state: snackbars, dialogs and
        // navigation.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is ViewEffect.ShowError -> showErrorSnackbar(action.e)

                is ViewEffect.SetupBiometricLogin -> {
                    (activity as MainActivity).login(
                        email = action.email,
                        password = action.password
                    )
                }

                is ViewEffect.NavigateToAlneDex -> {
                    // Moves on after a successful login, passing the user's email to the next
                    // destination.
                    navigateWhenResumed(TwoFactorAuthLoginRoutes.AlneDex(action.email))
                }

                is ViewEffect.NavigateBack -> {
                    // Leaves the code screen through the shared action_back action.
                    navigateWhenResumed(ActionOnlyNavDirections(R.id.action_back))
                }

                is ViewEffect.NavigateToTrustDevice -> {
                    navigateWhenResumed(ActionOnlyNavDirections(R.id.trustDeviceDialog))
                }

                is ViewEffect.ShowResendCodeMessage -> {
                    // Only the resend limit opens a dialog; a failure or a success just shows a
                    // snackbar.
                    when (val result = action.result) {
                        is ResendCodeResult.Error -> {
                            // Falls back to the generic unknown-error text when throwableMessage
                            // gives null.
                            val errorMessage = throwableMessage(context, result.error, isForAgreementStep = false)
                                ?: getString(R.string.common_unknown_error_message)
                            showSnackbar(errorMessage)
                        }

                        is ResendCodeResult.Success -> {
                            // Clears any partly typed digits, because a new code has just been
                            // sent.
                            binding.codeInput.code = ""
                            // The mediums are joined by formatMediums, so ["SMS", "email"] reads
                            // "SMS and email" when the glue string is "and".
                            val message = getString(
                                R.string.login_two_fa_code_has_been_sent_message,
                                formatMediums(result.authMediums)
                            )
                            showSnackbar(message)
                        }

                        is ResendCodeResult.MaxResendAttemptsError -> {
                            // The message carries a clickable support link. A secondaryButtonRes
                            // of 0 is not a valid resource id, so no second-button text is passed.
                            val message = SpannableWrapper(
                                buildSupportText(R.string.login_unable_to_get_code_message)
                            )
                            navigateWhenResumed(
                                TwoFactorAuthLoginRoutes.create(
                                    requestCode = "two_fa_max_resend_1",
                                    title = getString(R.string.login_unable_to_get_code_title),
                                    primaryButtonRes = R.string.common_got_it,
                                    secondaryButtonRes = 0,
                                    spannableMessage = message
                                )
                            )
                        }
                    }
                }

                is ViewEffect.InvalidCode -> {
                    // Wrong code: empties the boxes so the user can retype, then shows a dialog
                    // with a support link.
                    binding.codeInput.code = ""

                    val message = SpannableWrapper(
                        buildSupportText(R.string.login_invalid_code_message)
                    )

                    navigateWhenResumed(
                        TwoFactorAuthLoginRoutes.create(
                            requestCode = "two_fa_login_1",
                            title = getString(R.string.login_invalid_code_title),
                            primaryButtonRes = R.string.common_got_it,
                            secondaryButtonRes = 0,
                            spannableMessage = message
                        )
                    )
                }

                is ViewEffect.ExpiredToken -> {
                    // Expired token: clears the input and shows a plain-text dialog, since
                    // spannableMessage is null, with a sign-in primary button.
                    binding.codeInput.code = ""

                    val title = getString(R.string.login_2fa_expired_token_title)
                    navigateWhenResumed(
                        TwoFactorAuthLoginRoutes.create(
                            requestCode = "twa_fa_expired_token_1",
                            title = title,
                            message = getString(R.string.login_2fa_expired_token_message),
                            primaryButtonRes = R.string.common_sign_in,
                            secondaryButtonRes = 0,
                            spannableMessage = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Puts the localized glue word, with spaces around it, between items. ["SMS", "email"] gives
     * "SMS and email", one item gives just that item, and an empty list gives "".
     */
    internal fun formatMediums(mediums: List<String>): String = mediums.joinToString(
        separator = " ${getString(R.string.common_and_glue)} "
    )

    /**
     * Inserts the support word as the format argument of the given text, then makes that word
     * tappable so it opens an email composer.
     */
    private fun buildSupportText(@StringRes fullTextResId: Int): SpannableString {
        val support = getString(R.string.common_support)
        val fullText = getString(fullTextResId, support)
        // indexOf finds the first match. If the text before the placeholder already contains the
        // same word, the span lands there instead.
        val supportStartPos = fullText.indexOf(support)
        val builder = SpannableString(fullText)
        // Passes the start index and the word's length; for example, "Contact support" gives start
        // 8 and length 7.
        builder.setClickableSpan(supportStartPos, support.length, true) {
            composeEmail("support@broker.example")
        }
        return builder
    }

    companion object {}
}
