/*
 * Runs the password-reset screen: the user edits an email, typing is fed to the view model, and
 * the primary button asks it to request a reset. The view model answers through two flows. State
 * updates set or clear the email field's error, and one-off actions go to a handler. Dialog
 * results under RQ_KEY_ON_PRIMARY_BTN_CLICKED go to a result listener registered in onStart and
 * removed in onStop. The email from the navigation arguments seeds both the text field and the
 * view model.
 */
package com.bravenor.ui.reset

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.bravenor.R
import com.bravenor.common.exception.ApiErrorException
import app.ui.directions.viewModelFactory
import databinding.FragmentResetBinding
import app.ui.binding2.InputProgressBinding
import com.google.android.material.textfield.TextInputLayout
import pritelin.FragmentClickListener
import ui.reset.ResetActionHandler
import ui.reset.ResetDialogResultListener
import ui.reset.ResetEditorActionListener
import ui.reset.ResetFragmentArgs
import ui.reset.ResetViewModel
import ui.util.AppFormatters
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class ResetFragment : Fragment(R.layout.fragment_reset) {
    companion object {
        const val RQ_KEY_ON_PRIMARY_BTN_CLICKED = "rq_key_on_primary_btn_clicked"

        /**
         * Picks the error text by priority: an API error wins over the validation flag, and with
         * neither the error is cleared. For example, showValidationError true with a null
         * errorException yields the invalid-email string, while a non-null errorException yields
         * its formatted message whatever the flag says.
         */
        fun showEmailError(
            fragment: ResetFragment,
            inputLayout: TextInputLayout,
            showValidationError: Boolean,
            errorException: ApiErrorException?,
        ) {
            val error = when {
                errorException != null -> {
                    AppFormatters.errorMessage(
                        context = fragment.requireContext(),
                        apiError = errorException.error,
                        isForAgreementStep = false
                    )
                }
                showValidationError -> fragment.getString(R.string.signIn_emailInvalid)
                else -> null
            }
            inputLayout.error = error
            // The error area is enabled only while there is text to show, so clearing the error
            // also turns it off.
            inputLayout.isErrorEnabled = error != null
        }
    }

    /**
     * Convenience overload that takes the input layout from the given binding and delegates to the
     * companion version.
     */
    fun showEmailError(binding: InputProgressBinding, showValidationError: Boolean, errorException: ApiErrorException?) =
        ResetFragment.showEmailError(this, binding.inputLayout, showValidationError, errorException)

    private val args by navArgs<ResetFragmentArgs>()

    val viewModel by viewModels<ResetViewModel> { viewModelFactory(this) }

    override fun onStart() {
        super.onStart()
        // Registering again on every start restores the listener that onStop removes.
        setFragmentResultListener(RQ_KEY_ON_PRIMARY_BTN_CLICKED, ResetDialogResultListener(this@ResetFragment))
    }

    override fun onStop() {
        super.onStop()
        // The listener for the primary-button result is removed as the screen stops; onStart
        // registers it again, so only one listener stays active.
        clearFragmentResultListener(RQ_KEY_ON_PRIMARY_BTN_CLICKED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentResetBinding.bind(view)

        with(binding) {
            toolbarView.let {
                NavigationUI.setupWithNavController(it, findNavController())
            }

            inputLayout.hint = getStringRes(R.string.common_email)

            emailView.run {
                setText(args.email)
                // A null editable is passed on as an empty string, so the view model always
                // receives a non-null email.
                doAfterTextChanged { viewModel.onEmailChanged(it?.toString().orEmpty()) }
                setOnEditorActionListener(ResetEditorActionListener(this@ResetFragment))
            }

            btnSecond.setOnClickListener(FragmentClickListener(2, this@ResetFragment))

            btnPrimary.setOnClickListener { viewModel.requestPasswordReset() }

            launchStateFlowObserver(viewModel.stateFlow) {
                showEmailError(this@ResetFragment, binding.inputLayout, it.showEmailInvalid, it.emailError)
            }
            // Null actions are skipped; every other action is handed to a new ResetActionHandler.
            launchSharedFlowObserver(viewModel.actionChannel) { action -> action?.let(ResetActionHandler(this@ResetFragment)) }

            // A second registration under the same key replaces the earlier listener rather than
            // adding another one.
            setFragmentResultListener(RQ_KEY_ON_PRIMARY_BTN_CLICKED, ResetDialogResultListener(this@ResetFragment))

            // The setText call above runs before the text watcher is attached, so the initial
            // email never reaches the view model through typing. This call passes it on
            // explicitly, letting validation state start from the prefilled value.
            viewModel.onEmailChanged(args.email)
        }
    }
}
