/*
 * Runs the sign-in screen. onCreate seeds the view model from the navigation arguments on first
 * creation and registers the fragment result listeners. onViewCreated binds the views, wires the
 * input watchers and click listeners, and observes the view model. Three values mapped from the
 * state stream drive the enabled state, the progress overlay and the risk warning. One-off actions
 * from actionChannel go to LoginActionHandler.
 */
package com.bravenor.ui.login

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.login.ContentCollector
import app.login.EmailTextWatcher
import app.login.LoginActionHandler
import app.login.LoginEditorActionListener
import app.login.LoginEffect
import app.login.LoginFragmentArgs
import app.login.LoginResultListener
import app.login.LoginState
import app.login.LoginScreenContent
import app.login.LoginStateEnabledGetter
import app.login.LoginStateInProgressGetter
import app.login.LoginStateRiskWarningGetter
import app.login.LoginViewModel
import app.login.PasswordTextWatcher
import app.ui.binding2.InputLinearBinding
import app.ui.directions.viewModelFactory
import app.ui.handlers.ClickCommandListener
import app.ui.handlers.FragmentClickListener
import apptest.ActionClickListener
import apptest.NavigationClickListener
import apptest.SettingsClickListener
import com.bravenor.R
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.view.ProgressLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.util.composeEmail
import ui.util.errorMessage
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed
import ui.util.setClickableSpan

/**
 * Sign-in screen: email and password, the risk warning, and the ways on to registration and
 * password reset.
 */
class LoginFragment : Fragment(R.layout.fragment_login) {

    private val args by navArgs<LoginFragmentArgs>()

    /**
     * Scoped to this fragment and built by viewModelFactory, so it and the email it holds survive
     * view recreation and configuration changes.
     */
    val viewModel by viewModels<LoginViewModel> { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read once per fragment, so a recreated view does not repeat them.
        if (savedInstanceState == null) {
            viewModel.email = args.email
            // Sent once resumed: the screen's action observer listens from STARTED on.
            lifecycleScope.launch {
                withResumed {
                    args.error?.let { viewModel.sendAction(LoginEffect.ShowError(it)) }
                    if (args.isTokenRefreshFailed) {
                        viewModel.sendAction(LoginEffect.ShowLoggedOutMessage)
                    }
                }
            }
            // Inside the first-creation check, so a referral opens registration only once and not
            // again after the screen is restored.
            if (args.isReferral) {
                viewModel.navigateToRegister()
            }
        }
        // Registered on every onCreate, not only the first, because a listener belongs to this
        // fragment instance; a restored fragment must register again to get results for these
        // keys.
        setFragmentResultListener(RQ_KEY_ON_PRIMARY_BTN_CLICKED, LoginResultListener(this, 0))
        setFragmentResultListener(RQ_KEY_ON_SECONDARY_BTN_CLICKED, LoginScreenContent(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bind(view)

        // Fills the email field from the view model, which onCreate set from the arguments only on
        // first creation.
        binding.firstInput.setText(viewModel.email)
        binding.firstInput.addTextChangedListener(EmailTextWatcher(this))
        view.findViewById<TextInputEditText>(R.id.passwordInput).apply {
            addTextChangedListener(PasswordTextWatcher(this@LoginFragment))
            setOnEditorActionListener(LoginEditorActionListener(this@LoginFragment))
        }

        binding.button.setOnClickListener(ClickCommandListener(1, this))
        view.findViewById<Button>(R.id.signUpButton).setOnClickListener(FragmentClickListener(2, this))
        // Reads viewModel.email when tapped, so the reset screen gets the email held at that
        // moment.
        view.findViewById<Button>(R.id.forgotPasswordButton).setOnClickListener {
            navigateWhenResumed(LoginDirections.Reset(viewModel.email))
        }
        view.findViewById<Button>(R.id.languageButton).setOnClickListener(ActionClickListener(3, this))
        binding.container.setOnClickListener(SettingsClickListener(1, this, binding))
        view.setOnClickListener(NavigationClickListener(4, this))

        // Each mapped value is observed on its own; for example, the progress overlay is visible
        // whenever the mapped in-progress value is true.
        launchStateObserver(viewModel.stateFlow) {
            map { LoginStateEnabledGetter(it as LoginState) }.observe(ContentCollector(0, binding))
            map { LoginStateInProgressGetter(it as LoginState) }.observe { binding.progress.isVisible = it }
            map { LoginStateRiskWarningGetter(it as LoginState) }.observe { riskWarning ->
                binding.label.text = riskWarning
                // An empty warning hides the whole container rather than showing it with no text.
                binding.container.isVisible = riskWarning.isNotEmpty()
            }
        }
        // Null actions are skipped by the let; each non-null action is passed to a new
        // LoginActionHandler.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            action?.let(LoginActionHandler(this))
        }
    }

    /**
     * The chosen language applies to the whole activity, so it is recreated with the new
     * configuration.
     */
    fun refreshLanguages() {
        requireActivity().recreate()
    }

    /**
     * The server's message followed by the support address, which opens the mail app when
     * tapped.
     */
    fun buildErrorMessage(apiError: ApiErrorException, supportEmail: String): SpannableString {
        // A null message from errorMessage becomes empty, so the next line can test it.
        val message = errorMessage(context, apiError.error, false).orEmpty()
        // With no message the text is just the address, which avoids a leading space.
        val text = if (message.isEmpty()) supportEmail else "$message $supportEmail"
        return SpannableString(text).apply {
            // The span starts where the address starts. For example, a 6-character message and a
            // 10-character address give a 17-character text, so the span starts at 17 - 10 = 7,
            // just after the space.
            setClickableSpan(text.length - supportEmail.length, supportEmail.length, true) {
                composeEmail(supportEmail)
            }
        }
    }

    /**
     * The root view must be a ConstraintLayout or this cast throws ClassCastException; the
     * children are found by id under it.
     */
    private fun bind(view: View) = InputLinearBinding(
        view as androidx.constraintlayout.widget.ConstraintLayout,
        view.findViewById<TextInputEditText>(R.id.emailInput),
        view.findViewById<TextInputLayout>(R.id.emailLayout),
        view.findViewById<Button>(R.id.loginButton),
        view.findViewById<ImageView>(R.id.logoView),
        view.findViewById<TextInputEditText>(R.id.passwordInput),
        view.findViewById<TextInputLayout>(R.id.passwordLayout),
        view.findViewById<ProgressLayout>(R.id.progress),
        view.findViewById<Button>(R.id.forgotPasswordButton),
        view.findViewById<ImageView>(R.id.riskWarningIconView),
        view.findViewById<TextView>(R.id.riskWarningText),
        view.findViewById<LinearLayout>(R.id.riskWarningContainer),
        view.findViewById<Button>(R.id.signUpButton),
    )

    companion object {
        // Result keys for the listeners set in onCreate; whatever posts the results must use these
        // same strings or the listeners never run.
        const val RQ_KEY_ON_PRIMARY_BTN_CLICKED = "rq_key_on_primary_btn_clicked"
        const val RQ_KEY_ON_SECONDARY_BTN_CLICKED = "rq_key_on_secondary_btn_clicked"
    }
}
