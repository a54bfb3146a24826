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
import common.viewModelFactory
import app.ui.binding2.CoordinatorProgressBinding
import java.util.Calendar
import recoverycodes.RecoveryCodesViewModel
import util.launchStateFlowObserver
import util.requestPermissions

class RecoveryCodesFragment : Fragment(R.layout.recovery_codes_fragment) {

    private val viewModel: RecoveryCodesViewModel by viewModels { viewModelFactory(this) }

    /**
     * Registered as a property so it exists before the fragment is started, as activity result
     * registration requires; a cancelled picker returns null and nothing is saved.
     */
    private val saveFileLauncher =
        registerForActivityResult(f.b_2()) { uri ->
            uri?.also { viewModel.saveRecoveryCodes(it) }
        }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the outcome comes back through the two result keys whose listeners
        // are set in onResume.
        requestPermissions(
            this,
            RECOVERY_CODES_RESULT_KEY_POSITIVE,
            RECOVERY_CODES_RESULT_KEY_NEGATIVE,
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.getRecoveryCodes()

        // The current time in milliseconds becomes the suggested file name, for example
        // 1700000000000.
        setFragmentResultListener(RECOVERY_CODES_RESULT_KEY_POSITIVE) { _, _ ->
            saveFileLauncher.launch(Calendar.getInstance().timeInMillis.toString())
        }

        setFragmentResultListener(RECOVERY_CODES_RESULT_KEY_NEGATIVE) { _, _ ->
            view?.let { Snackbar.make(it, R.string.permission_denied, Snackbar.LENGTH_LONG).show() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CoordinatorProgressBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())

        binding.firstParagraphTextView.text = getString(R.string.two_factor_authentication_recovery_codes_first_paragraph).parseAsHtml()

        // Pops back to the settings screen, keeping it, so the whole setup flow closes in one
        // step.
        binding.dismissButton.setOnClickListener { findNavController().popBackStack(R.id.twoFactorAuthSettingsFragment, false) }

        binding.saveButton.setOnClickListener { saveFileLauncher.launch(Calendar.getInstance().timeInMillis.toString()) }

        binding.copyToClipboardButton.setOnClickListener { viewModel.copyRecoveryCodesToClipboard() }

        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            binding.progressLayout.setLoading(state.loading)
            // The save result is consumed after the snackbar shows, so a later state emission does
            // not show it again.
            state.fileSaveResult?.also { reason ->
                when (reason) {
                    RecoveryCodesSaveResult.Failure -> Snackbar.make(binding.root, R.string.something_went_wrong, Snackbar.LENGTH_LONG).show()
                    RecoveryCodesSaveResult.Success -> Snackbar.make(binding.root, R.string.recovery_codes_save_to_file_save_success_message, Snackbar.LENGTH_LONG).show()
                }.also { viewModel.consumeSaveFileResult() }
            }
        }
    }

    companion object {
        private const val RECOVERY_CODES_RESULT_KEY_POSITIVE = "rq_key_on_primary_btn_clicked"
        private const val RECOVERY_CODES_RESULT_KEY_NEGATIVE = "rq_key_on_dismissed"
    }
}
