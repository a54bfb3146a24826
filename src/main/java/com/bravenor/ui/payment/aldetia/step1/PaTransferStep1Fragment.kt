/*
 * Screen where the user enters a client's wallet ID and name for a payment agent transfer. Text
 * changes go to the view model as plain strings. Its state flow drives the progress overlay, the
 * next button and the name field's error, and its action channel is handed to ActionHandler. Back
 * presses go through the view model, but the toolbar icon navigates up directly. A fragment result
 * under the primary key pops this screen. Its listener is set on stop and cleared on destroy.
 */
package com.bravenor.ui.payment.aldetia.step1

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.addCallback
import app.toolbar.BaseToolbarFragment
import app.ui.binding2.InputFormBinding
import com.bravenor.R
import solbeTec.ActionHandler
import solbeTec.GroupingTextWatcher
import solbeTec.IsNextEnabledSelector
import solbeTec.ValidationErrorSelector
import solbeTec.PaTransferStep1FragmentArgs
import solbeTec.PaTransferStep1ViewModel
import ui.util.clearFragmentResultListeners
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory

class PaTransferStep1Fragment :
    BaseToolbarFragment(R.layout.pa_transfer_fragment_step_1) {

    companion object {
        const val KEY_ON_PRIMARY_BUTTON_CLICKED = "rq_key_on_primary_btn_clicked"
        const val KEY_ON_NO_BUTTON_CLICKED = "rq_key_on_secondary_btn_clicked"
    }

    internal val viewModel: PaTransferStep1ViewModel by viewModels {
        viewModelFactory(this)
    }
    internal val navArgs: PaTransferStep1FragmentArgs by navArgs()

    override fun onDestroy() {
        super.onDestroy()
        // Only the primary key gets a listener in this class, but both keys are cleared here.
        clearFragmentResultListeners(
            KEY_ON_PRIMARY_BUTTON_CLICKED,
            KEY_ON_NO_BUTTON_CLICKED,
        )
    }

    override fun onStop() {
        super.onStop()
        // Registering in onStop lets the listener exist while this screen is stopped. There is one
        // listener per key, so each stop replaces the earlier one.
        setFragmentResultListener(KEY_ON_PRIMARY_BUTTON_CLICKED) { _, _ ->
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: InputFormBinding = InputFormBinding.bind(view)
        with(binding) {
            bindToolbar(toolbarView, viewModel, "Screen=Payment Agent transfer")
            toolbarView.setNavigationIcon(R.drawable.ic_back)
            toolbarView.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // The callback is tied to viewLifecycleOwner, so it is removed with the view and is
            // not added twice across view recreations.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
            ) {
                viewModel.onBackPressed()
            }

            actionButton.setOnClickListener {
                viewModel.onNextButtonClicked()
            }

            tilClientWalletId.hint =
                getStringRes(R.string.Client_Area_Client_Wallet_ID_Label)

            // A null text is sent as an empty string, so the view model always receives a non-null
            // ID.
            walletView.doOnTextChanged { wallet, _, _, _ ->
                viewModel.onClientWalletIdEntered(wallet?.toString().orEmpty())
            }
            walletView.addTextChangedListener(GroupingTextWatcher(this@PaTransferStep1Fragment))


            tilClientName.hint = getStringRes(R.string.Payments_PA_Transfer_ClientNameLabel)
            clientNameView.doOnTextChanged { query, _, _, _ ->
                viewModel.onClientNameEntered(query?.toString().orEmpty())
            }

            // Every emitted state re-renders all three views. A null error from the selector
            // clears the name field's error.
            launchStateFlowObserver(viewModel.stateFlow) {
               progressLayout.isVisible = it.isInProgress
               actionButton.isEnabled = IsNextEnabledSelector(it)
               // The backend's answer to client details it can't match shows under the name.
               tilClientName.error = ValidationErrorSelector(it)?.message
            }


            launchSharedFlowObserver(viewModel.actionChannel, ActionHandler(this@PaTransferStep1Fragment))

            // This runs on each view creation, including a return from the back stack, so the view
            // model gets the wallet again every time.
            viewModel.setupPaWallet(wallet = navArgs.wallet)
        }
    }

    // Appends a dash after the first group of every regex match and upper-cases the result.
    fun String.replaceRegexUpperCase(regex: String): String {
        // The regex is compiled on every call. For example, with "(\\d{4})" and "ab1234cd5678",
        // the result is "AB1234-CD5678-". A pattern without a first group makes the "$1" reference
        // fail at replace time.
        return regex.toRegex().replace(
            input = this,
            replacement = "$1-",
        ).uppercase()
    }
}
