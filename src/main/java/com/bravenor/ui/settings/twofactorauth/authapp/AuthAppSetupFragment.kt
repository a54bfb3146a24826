/*
 * Screen for setting up an authenticator app. It connects toolbar back navigation, a code watcher
 * on the input, the submit button and three taps that apply EnableContinueReducer to
 * AuthAppSetupViewModel. It then renders the view model's state flow through StateObserverBlock
 * and asks for the key once the view exists. The suspend calls run in viewModelScope, so they
 * belong to the view model's lifetime rather than the view's.
 */
package com.bravenor.ui.settings.twofactorauth.authapp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import Vb.CodeTextWatcher
import Vb.EnableContinueReducer
import Vb.StateObserverBlock
import Vb.getGoogleAuthenticatorKey
import Vb.onContinueClicked
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import Vb.AuthAppSetupViewModel
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.AuthAppSetupFragmentBinding
import ui.util.launchStateObserver

class AuthAppSetupFragment : Fragment(R.layout.auth_app_setup_fragment) {

    val viewModel: AuthAppSetupViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = AuthAppSetupFragmentBinding.bind(view)

        view.findViewById<MaterialToolbar>(R.id.materialToolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // CodeTextWatcher receives the fragment itself rather than the binding.
        view.findViewById<TextInputEditText>(R.id.textInputEditText).addTextChangedListener(CodeTextWatcher(this))

        binding.submitButton.setOnClickListener { viewModel.viewModelScope.launch { viewModel.onContinueClicked() } }

        // The image button, a tap on the input layout and its end icon all apply the same reducer.
        view.findViewById<View>(R.id.imageButton).setOnClickListener { viewModel.setState(EnableContinueReducer) }
        binding.inputLayout.setOnClickListener { viewModel.setState(EnableContinueReducer) }
        binding.inputLayout.setEndIconOnClickListener { viewModel.setState(EnableContinueReducer) }

        // Setting movementMethod to null removes any movement method from the dropdown text.
        binding.dropdownInput.movementMethod = null

        launchStateObserver(viewModel.stateFlow) {
            // A new StateObserverBlock is built for each emission and invoked with the observer
            // lambda's receiver.
            StateObserverBlock(0, binding, this@AuthAppSetupFragment)(this)
        }

        // This runs on every onViewCreated, so recreating the view asks for the key again.
        viewModel.viewModelScope.launch { viewModel.getGoogleAuthenticatorKey() }
    }
}
