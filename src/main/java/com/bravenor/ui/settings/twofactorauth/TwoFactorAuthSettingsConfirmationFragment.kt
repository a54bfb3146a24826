/*
 * Runs the screen where the user confirms a change to a two-factor method by typing a password.
 * Text typed in the input field goes to a PasswordTextWatcher, and the action button asks the view
 * model to change the method. The view model's state comes back through
 * ConfirmationStateCollector, and its one-off actions come back through
 * ConfirmationActionObserver. The view model learns from the navigation arguments whether to
 * activate, which medium and which method type.
 */
package com.bravenor.ui.settings.twofactorauth

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.InputFieldBinding
import com.bravenor.R
import settings.twofactorauth.ConfirmationActionObserver
import settings.twofactorauth.ConfirmationStateCollector
import settings.twofactorauth.PasswordTextWatcher
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragmentArgs
import ui.util.launchStateObserver
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory

class TwoFactorAuthSettingsConfirmationFragment :
    Fragment(R.layout.two_factor_auth_settings_confirmation_fragment) {

    /**
     * Scoped to this fragment by viewModels, so one instance outlives configuration changes and
     * keeps the fields assigned at the end of onViewCreated.
     */
    val viewModel: TwoFactorAuthSettingsConfirmationViewModel by viewModels { viewModelFactory(this) }
    /**
     * Read lazily from the fragment's arguments on first access, which here happens at the end of
     * onViewCreated.
     */
    private val navArgs: TwoFactorAuthSettingsConfirmationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // View binding
        val passwordInputFieldBinding = InputFieldBinding.bind(view)

        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        passwordInputFieldBinding.inputEdit.addTextChangedListener(PasswordTextWatcher(this))

        // The click only triggers the view model. It depends on shouldActivate, verificationCode
        // and selectedMethod having been assigned below, which happens before the view can receive
        // a tap.
        passwordInputFieldBinding.actionButton.setOnClickListener {
            viewModel.change2FAMethod()
        }

        // State observer
        launchStateObserver(viewModel.stateFlow) {
            // Builds a new collector for each emission and invokes it with the lambda's receiver,
            // so the input field is redrawn from the latest state every time.
            ConfirmationStateCollector(0, passwordInputFieldBinding, this@TwoFactorAuthSettingsConfirmationFragment)(this)
        }

        // Action observer
        // Success ends this screen; an error is shown and keeps it open.
        launchSharedFlowObserver(viewModel.actionChannel, ConfirmationActionObserver(this))

        // Runs on every view creation, so after a configuration change the retained view model is
        // given the same argument values again.
        viewModel.shouldActivate = navArgs.isActivating
        viewModel.verificationCode = navArgs.authMedium
        viewModel.selectedMethod = navArgs.methodType
    }
}
