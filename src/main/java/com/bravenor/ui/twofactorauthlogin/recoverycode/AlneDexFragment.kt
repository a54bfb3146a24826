package com.bravenor.ui.twofactorauthlogin.recoverycode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.bravenor.R
import common.viewModelFactory
import app.ui.binding2.ProgressFormBinding
import alnedex.DocumentUploadForm
import alnedex.RecoveryCodeEditorActionListener
import alnedex.AlneDexArgs
import alnedex.RecoveryCodeTextWatcher
import utils.launchStateFlowObserver

class AlneDexFragment : Fragment(R.layout.fragment_recovery_code_login) {

    private val args: AlneDexArgs by navArgs()

    private val viewModel: DocumentUploadForm by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The email is set only on first creation; after recreation the view model keeps its
        // state, and setting it again could overwrite edits.
        if (savedInstanceState == null) {
            viewModel.setEmail(args.email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ProgressFormBinding.bind(view).apply {
            NavigationUI.setupWithNavController(toolbarView, findNavController())
            // The watcher and editor action listener get the fragment, not the field, so they can
            // reach the view model for input and submit.
            recoveryCodeField.addTextChangedListener(RecoveryCodeTextWatcher(this@AlneDexFragment))
            recoveryCodeField.setOnEditorActionListener(RecoveryCodeEditorActionListener(this@AlneDexFragment))
            submitButton.setOnClickListener {
                viewModel.onSubmitClicked()
            }

            // Progress and validation error are redrawn from each emitted state, so the view holds
            // no state of its own.
            this@AlneDexFragment.launchStateFlowObserver(viewModel.stateFlow) { state ->
                progress.isInProgress = state.isInProgress
                recoveryCodeLayout.error = state.recoveryCodeValidationError
            }
        }
    }
}
