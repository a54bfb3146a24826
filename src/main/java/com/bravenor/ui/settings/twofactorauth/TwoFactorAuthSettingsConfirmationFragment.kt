package com.bravenor.ui.settings.twofactorauth

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.InputFieldBinding
import com.bravenor.R
import settings.twofactorauth.ConfirmationFragmentArgs
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationViewModel
import util.launchSharedFlowObserver
import util.launchStateFlowObserver
import viewmodel.viewModelFactory

/**
 * Screen where the user re-enters the password to confirm turning a two-factor method on or off;
 * the nav args say which method and direction.
 */
class TwoFactorAuthSettingsConfirmationFragment :
    Fragment(R.layout.two_factor_auth_settings_confirmation_fragment) {

    private val viewModel: TwoFactorAuthSettingsConfirmationViewModel by viewModels { viewModelFactory(this) }
    private val navArgs: ConfirmationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // View binding
        val passwordInputFieldBinding = InputFieldBinding.bind(view)

        passwordInputFieldBinding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Every edit is pushed to the view model, so enabling the button and the error text follow
        // its state rather than the field itself.
        passwordInputFieldBinding.passwordField.doAfterTextChanged {
            viewModel.onPasswordChanged(it.toString())
        }

        passwordInputFieldBinding.button.setOnClickListener {
            viewModel.onConfirmClicked()
        }

        // State observer
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            passwordInputFieldBinding.button.isEnabled = state.isConfirmEnabled
            passwordInputFieldBinding.inputLayout.error = state.passwordError
        }

        // Action observer
        launchSharedFlowObserver(viewModel.actionChannel) {
            // Any action from the view model ends this screen; no action is told apart.
            findNavController().popBackStack()
        }

        // Runs after the observers are attached, so state and actions emitted while initialising
        // are not missed.
        viewModel.initialize(navArgs.isActivating, navArgs.authMedium, navArgs.methodType)
    }
}
