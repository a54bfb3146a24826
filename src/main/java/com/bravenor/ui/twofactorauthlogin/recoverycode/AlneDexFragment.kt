/*
 * Shows the recovery-code login screen. It seeds the view model with the email from the navigation
 * arguments and wires the code field and submit button to shared listeners. It then renders each
 * state emission into progress visibility, button enablement, the field error and a one-shot error
 * snackbar.
 */
package com.bravenor.ui.twofactorauthlogin.recoverycode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.bravenor.R
import app.ui.directions.viewModelFactory
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import databinding.FragmentRecoveryCodeLoginBinding
import alnedex.AlneDexViewModel
import alnedex.ClearLoginErrorReducer
import ui.util.showErrorSnackbar
import alnedex.RecoveryCodeEditorActionListener
import alnedex.AlneDexArgs
import alnedex.RecoveryCodeTextWatcher
import ui.util.launchStateFlowObserver

class AlneDexFragment : Fragment(R.layout.fragment_recovery_code_login) {

    private val args: AlneDexArgs by navArgs()

    internal val viewModel: AlneDexViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation. After recreation the view model keeps its own username, so
        // the arguments don't overwrite it.
        if (savedInstanceState == null) {
            viewModel.username = args.email
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentRecoveryCodeLoginBinding.bind(view).apply {
            NavigationUI.setupWithNavController(toolbarView, findNavController())
            recoveryCodeField.addTextChangedListener(RecoveryCodeTextWatcher(this@AlneDexFragment))
            recoveryCodeField.setOnEditorActionListener(RecoveryCodeEditorActionListener(this@AlneDexFragment))
            // The button reuses the editor action listener with IME_ACTION_DONE, so a click and
            // the keyboard's done key take the same submit path.
            submitButton.setOnClickListener {
                RecoveryCodeEditorActionListener(this@AlneDexFragment)
                    .onEditorAction(recoveryCodeField, EditorInfo.IME_ACTION_DONE, null)
            }

            this@AlneDexFragment.launchStateFlowObserver(viewModel.stateFlow) { state ->
                progress.isVisible = state.isInProgress
                submitButton.isEnabled = state.isConfirmButtonEnabled
                // When isRecoveryCodeError is true, the field shows the invalid-code text. When it
                // is false, setting null removes any earlier error.
                recoveryCodeLayout.error =
                    if (state.isRecoveryCodeError) getString(R.string.recovery_code_login_invalid) else null
                state.loginError?.let {
                    showErrorSnackbar(it)
                    // Clears loginError right after showing it, so a later state emission does not
                    // show the same snackbar again.
                    viewModel.setState(ClearLoginErrorReducer)
                }
            }
        }
    }
}
