/*
 * Hosts the transfer form and connects its two amount inputs, target labels, exchange-rate card
 * and submit button to a TransferViewModel that holds the form state. On first creation it seeds
 * the view model with the payment method and the source target from the navigation arguments, then
 * starts loading minimum limits. Views are rebuilt from the state flow, and one-off actions arrive
 * through the action channel. Dialog and picker outcomes come back through fragment result
 * listeners keyed by request strings. The exchange-rate request runs only between onResume and
 * onPause.
 */
package com.bravenor.ui.payment.transfer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.toolbar.BaseToolbarFragment
import app.ui.binding2.ExchangeTransferBinding
import app.wallet.PaymentMethodType
import app.ui.directions.viewModelFactory
import kotlinx.coroutines.launch
import transfer.TransferFragmentArgs
import ui.util.getNavEntryKey
import ui.util.getStringRes
import ui.util.hideFragmentKeyboard
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import apptest.ActionClickListener
import app.settings.telrania.AmountInputLambda
import app.ui.bankaccount.TargetAmountWatcher
import app.ui.binding.FragmentResultHandler
import app.ui.binding.StateObserverBinder
import transfer.BuildToTargetsAction
import transfer.CancelTransferDialogListener
import transfer.GetMinLimitsAction
import ui.util.navigateWhenResumed
import ui.util.clearFragmentResultListeners
import ui.util.setClickActionAndDisableMovement
import ui.util.showErrorSnackbar
import com.bravenor.R

class TransferFragment : BaseToolbarFragment(R.layout.transfer_fragment) {

    val args: TransferFragmentArgs by navArgs()
    internal val viewModel: TransferViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, so the view model is seeded once and a recreated
        // fragment reuses the values it already holds.
        if (savedInstanceState == null) {
            val fromTarget = args.fromTarget

            viewModel.paymentMethodType = PaymentMethodType.fromValue(args.walletFlow)
            viewModel.fromItem = fromTarget
            viewModel.setState(UpdateTransferTargetLambda(fromTarget, viewModel))

            // The coroutine is launched in the view model's scope, so the limit request is tied to
            // the view model's lifetime and not to this fragment's view.
            viewModel.viewModelScope.launch {
                GetMinLimitsAction(viewModel)()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listeners for the four request keys registered in onViewCreated.
        clearFragmentResultListeners(
            "rq_key_transfer_target",
            "rq_key_contact_support",
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the rate request while the screen is not resumed; onResume starts a new one and
        // stores its job in the same field.
        viewModel.exchangeRateJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.exchangeRateJob = viewModel.getExchangeRate(false)
    }

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ExchangeTransferBinding.bind(view)
        bindToolbar(binding.toolbarView, viewModel, "Screen=Transfer")
        // Hides the keyboard and clears input focus before navigating up, the same steps the
        // back-press callback below takes.
        binding.toolbarView.setNavigationOnClickListener {
            hideKeyboard(binding)
            findNavController().navigateUp()
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back press is tied to the view lifecycle; it hides the keyboard and then navigates up.
        dispatcher.addCallback(viewLifecycleOwner) {
            hideKeyboard(binding)
            findNavController().navigateUp()
        }
        // Errors posted under this key on the transfer destination's back stack entry are shown as
        // a snackbar while the view is alive.
        findNavController().getNavEntryKey<Exception>(R.id.transferFragment, "TransferOverviewFragment.showError").observe(viewLifecycleOwner, this::showErrorSnackbar)
        with(binding.exchangeRateView) {
            setOnInfoClicked { showCancelTransferDialog(binding) }
            setOnRetryClicked { viewModel.getExchangeRate(false) }
        }
        binding.submitButton.setOnClickListener(ActionClickListener(7, this))
        with(binding.fromLabelView) {
            // The qualified receiver is needed here because, inside with, this refers to the label
            // view.
            hint = this@TransferFragment.getStringRes(R.string.amount)
            binding.fromLabelView.setClickActionAndDisableMovement {
                showCancelTransferDialog(binding)
            }
        }
        with(binding.targetAmountInput) {
            singleCurrency = true
            // Text that cannot be parsed counts as a zero amount.
            setOnAmountChanged(TargetAmountWatcher(this, this@TransferFragment))
        }
        with(binding.toLabelView) {
            hint = this@TransferFragment.getStringRes(R.string.contact_support_button)
            setClickActionAndDisableMovement {
                BuildToTargetsAction(this@TransferFragment, binding).invoke()
            }
        }
        with(binding.sourceAmountInput) {
            singleCurrency = true
            // A new AmountInputLambda is built on every change and receives the new amount.
            setOnAmountChanged { AmountInputLambda(1, this, this@TransferFragment).invoke(it) }
        }
        // Each view is bound from its own slice of the state, so a branch runs only when its slice changes.
        launchStateObserver(viewModel.stateFlow) { StateObserverBinder(3, binding, this@TransferFragment).invoke(this) }
        launchSharedFlowObserver(viewModel.actionChannel) { action -> TransferActionHandler(this@TransferFragment).invoke(action) }
        // Each key registered here is also listed in onDestroy, where its listener is cleared.
        setFragmentResultListener("rq_key_transfer_target") { key, bundle -> FragmentResultHandler(2, this).invoke(key, bundle) }
        setFragmentResultListener("rq_key_contact_support") { _, _ ->
            navigateWhenResumed(
                WalletFragmentDirections
                    .toTransferTargetPickerAction(
                        TargetDirection.TO,
                        viewModel.formattedTargetAmount,
                        viewModel.paymentMethodType
                    )
            )
        }
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            navigateWhenResumed(WalletFragmentDirections.toSupport())
        }
        // Yes on the cancel-transfer sheet (its secondary button) leaves the form.
        setFragmentResultListener("rq_key_on_secondary_btn_clicked", CancelTransferDialogListener(this))
    }

    /**
     * Hides the soft keyboard and takes focus off both amount inputs; toolbar navigation, back
     * press and the cancel dialog all use it.
     */
    fun hideKeyboard(binding: ExchangeTransferBinding) {
        hideFragmentKeyboard()
        binding.targetAmountInput.clearFocus()
        binding.sourceAmountInput.clearFocus()
    }

    /**
     * Hides the keyboard first, then opens the dialog under the request code
     * dialog_rc_cancel_transfer, with No as its positive label and Yes as its negative label.
     */
    internal fun showCancelTransferDialog(binding: ExchangeTransferBinding) {
        hideKeyboard(binding)
        navigateWhenResumed(
            WalletFragmentDirections.buildDialog(
                "dialog_rc_cancel_transfer",
                getString(R.string.transfer_canceled_message),
                positiveLabel = R.string.no,
                negativeLabel = R.string.yes
            )
        )
    }

    companion object {}
}
