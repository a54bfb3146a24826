/*
 * Shows the recovery codes and lets the user save them to a text document, copy them or regenerate
 * them. onResume asks the view model for the codes. One observer turns state into the progress
 * overlay, a snackbar for the save result and a clipboard copy. Two more collectors on
 * viewLifecycleOwner react only when the codes or the API error change. Two fragment result keys
 * link a dialog's outcome to this screen: the positive key starts a file save, the negative key
 * shows a permission-denied snackbar.
 */
package com.bravenor.ui.settings.twofactorauth.recoverycode

import android.os.Bundle
import android.view.View
import androidx.core.text.parseAsHtml
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import com.bravenor.R
import app.ui.directions.viewModelFactory
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import databinding.FragmentRecoveryCodesBinding
import recoverycodes.RecoveryCodesClickListener
import app.register.nci.ViewClickListener
import recoverycodes.RecoveryCodesStateCollector
import recoverycodes.ClearTextToCopy
import app.ui.bindings.ViewStateBinder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ui.util.copyToClipboard
import java.util.Calendar
import recoverycodes.RecoveryCodesViewModel
import ui.util.launchStateFlowObserver
import ui.util.clearFragmentResultListeners

class RecoveryCodesFragment : Fragment(R.layout.recovery_codes_fragment) {

    val viewModel: RecoveryCodesViewModel by viewModels { viewModelFactory(this) }

    /**
     * Registered as a property initializer so registration happens before the fragment starts. A
     * cancelled document picker yields a null uri, which is ignored.
     */
    val saveFileLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
            uri?.also { viewModel.saveRecoveryCodes(it) }
        }

    override fun onStart() {
        super.onStart()
        // Listeners for both keys are cleared on start and set again in onResume, so the listeners
        // in use are those registered in the latest onResume.
        clearFragmentResultListeners(
            RECOVERY_CODES_RESULT_KEY_POSITIVE,
            RECOVERY_CODES_RESULT_KEY_NEGATIVE,
        )
    }

    override fun onResume() {
        super.onResume()
        // Codes are requested on every resume, not only on first creation.
        viewModel.getRecoveryCodes()

        setFragmentResultListener(RECOVERY_CODES_RESULT_KEY_POSITIVE) { _, _ ->
            saveFileLauncher.launch(Calendar.getInstance().timeInMillis.toString())
        }

        setFragmentResultListener(RECOVERY_CODES_RESULT_KEY_NEGATIVE) { _, _ ->
            view?.let { Snackbar.make(it, R.string.permission_denied, Snackbar.LENGTH_LONG).show() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRecoveryCodesBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())

        binding.firstParagraphTextView.text = getString(R.string.two_factor_authentication_recovery_codes_first_paragraph).parseAsHtml()

        // With inclusive false, the settings fragment stays on the back stack and becomes the top
        // destination.
        binding.dismissButton.setOnClickListener { findNavController().popBackStack(R.id.twoFactorAuthSettingsFragment, false) }

        binding.saveButton.setOnClickListener { saveFileLauncher.launch(Calendar.getInstance().timeInMillis.toString()) }

        binding.copyToClipboardButton.setOnClickListener(RecoveryCodesClickListener(0, this))
        view.findViewById<View>(R.id.regenerate_button).setOnClickListener(ViewClickListener(1, this))

        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isInProgress
            // The when is exhaustive over the sealed result. Consuming the result after the
            // snackbar keeps a later emission of the same state from showing it again.
            state.fileSaveResult?.also { reason ->
                when (reason) {
                    RecoveryCodesSaveResult.Failure -> Snackbar.make(binding.root, R.string.something_went_wrong, Snackbar.LENGTH_LONG).show()
                    RecoveryCodesSaveResult.Success -> Snackbar.make(binding.root, R.string.recovery_codes_save_to_file_save_success_message, Snackbar.LENGTH_LONG).show()
                }.also { viewModel.consumeSaveFileResult() }
            }
            // The copied text is cleared once it is on the clipboard, so it is copied once per tap.
            state.textToCopy?.let { text ->
                binding.root.copyToClipboard(text, getString(R.string.recovery_codes_copied), getString(R.string.recovery_codes_title))
                viewModel.setState(ClearTextToCopy)
            }
        }
        val codesCollector = RecoveryCodesStateCollector(0, this, binding)
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged lets the codes collector run only when the code list changes,
            // not when progress or clipboard fields change.
            viewModel.stateFlow.map { it.recoveryCodes }.distinctUntilChanged().collect(codesCollector)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.map { it.apiRequestError }.distinctUntilChanged()
                .collect(ViewStateBinder(4, this@RecoveryCodesFragment))
        }
    }

    /**
     * These keys must match the keys the dialog uses when it sets its results.
     */
    companion object {
        private const val RECOVERY_CODES_RESULT_KEY_POSITIVE = "rq_key_on_primary_btn_clicked"
        private const val RECOVERY_CODES_RESULT_KEY_NEGATIVE = "rq_key_on_dismissed"
    }
}
