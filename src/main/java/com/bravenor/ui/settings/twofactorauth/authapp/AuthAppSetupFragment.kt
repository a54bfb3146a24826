package com.bravenor.ui.settings.twofactorauth.authapp

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import Vb.AuthAppSetupViewModel
import com.bravenor.R
import common.viewModelFactory
import app.ui.binding2.DropdownFormBinding3
import util.launchStateFlowObserver

class AuthAppSetupFragment : Fragment(R.layout.auth_app_setup_fragment) {

    private val viewModel: AuthAppSetupViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DropdownFormBinding3.bind(view)

        binding.backButton.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Any edit to the code field clears soft validation errors, so a stale error does not stay
        // while the user retypes.
        binding.verificationCodeField.doOnTextChanged { _, _, _, _ -> viewModel.clearSoftValidationErrors() }

        binding.nextButton.setOnClickListener { viewModel.confirm() }

        // The button, the field and its end icon all copy the same secret, so tapping anywhere on
        // the key copies it.
        binding.copySecretButton.setOnClickListener { viewModel.copyToClipboard() }
        binding.totpKeyTextInputLayout.setOnClickListener { viewModel.copyToClipboard() }
        binding.totpKeyTextInputLayout.setEndIconOnClickListener { viewModel.copyToClipboard() }

        // Clearing the movement method leaves the key text with no scroll or link handling.
        binding.apps.movementMethod = null

        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            binding.apps.setText(state.totpKey)

            binding.nextButton.isEnabled = state.nextEnabled

            binding.progressLayout.setLoading(state.loading)
        }

        // Requested on every view creation, so the key is fetched again after recreation; results
        // arrive through stateFlow above.
        viewModel.getGoogleAuthenticatorKey()
    }
}
