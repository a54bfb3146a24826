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
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.clearFragmentResultListeners
import ui.util.setClickActionAndDisableMovement
import ui.util.showErrorSnackbar
import com.bravenor.R

class TransferFragment : BaseToolbarFragment(R.layout.transfer_fragment) {

    val args: TransferFragmentArgs by navArgs()
    internal val viewModel: TransferViewModel by viewModels { viewModelFactory(this) }

    /**
     * Setup runs only on first creation; after recreation the view model already holds these
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fromTarget = args.fromTarget

            viewModel.paymentMethodType = PaymentMethodType.fromValue(args.walletFlow)
            viewModel.fromItem = fromTarget
            // Seeds the state with the starting target before any limits or rates are requested.
            viewModel.updateState { it.updateTarget(fromTarget) }

            viewModel.viewModelScope.launch {
                viewModel.dispatch(TransferAction.GetMinLimits)
            }
        }
    }

    /**
     * Clears the fragment result keys this screen listens for.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearFragmentResultListeners(
            "rq_key_transfer_target",
            "rq_key_contact_support",
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    /**
     * The rate request is cancelled while paused and restarted with a refresh on resume, so no
     * rate fetch runs in the background.
     */
    override fun onPause() {
        super.onPause()
        viewModel.exchangeRateJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.exchangeRateJob = viewModel.viewModelScope.launch {
            viewModel.dispatch(TransferAction.GetExchangeRateJob(refresh = true))
        }
    }

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ExchangeTransferBinding.bind(view)
        bindToolbar(binding.toolbarView, viewModel, "Screen=Transfer")
        binding.toolbarView.setNavigationOnClickListener { hideKeyboard(binding) }
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back press is tied to the view lifecycle and only hides the keyboard here.
        dispatcher.addCallback(viewLifecycleOwner) { hideKeyboard(binding) }
        // Errors sent back from the overview screen through the back-stack entry are shown here.
        findNavController().getNavEntryKey<Exception>(R.id.transferFragment, "TransferOverviewFragment.showError").observe(viewLifecycleOwner, this::showErrorSnackbar)
        with(binding.exchangeRateView) {
            setOnInfoClicked { showCancelTransferDialog(binding) }
            setOnRetryClicked { viewModel.dispatch(TransferAction.GetExchangeRate) }
        }
        binding.submitButton.setOnClickListener { viewModel.dispatch(TransferAction.Send) }
        with(binding.fromLabelView) {
            hint = this@TransferFragment.getStringRes(R.string.amount)
            binding.fromLabelView.setClickActionAndDisableMovement {
                showCancelTransferDialog(binding)
            }
        }
        with(binding.targetAmountInput) {
            singleCurrency = true
            // A NaN amount means the field cannot be parsed, so the input is cleared to null
            // instead of sending a number.
            setOnAmountChanged { value, _ ->
                viewModel.dispatch(
                    if (value.isNaN()) {
                        TransferAction.UpdateAmountInput(null)
                    } else {
                        TransferAction.UpdateTargetAmount(value)
                    }
                )
            }
        }
        with(binding.toLabelView) {
            hint = this@TransferFragment.getStringRes(R.string.contact_support_button)
            setClickActionAndDisableMovement {
                navigateWhenResumed(TransferFragmentDirections.toBuildToTargetsAction())
            }
        }
        with(binding.sourceAmountInput) {
            singleCurrency = true
            // Editing the source amount marks it as the selected side, unlike target edits.
            setOnAmountChanged { value, _ ->
                viewModel.dispatch(
                    if (value.isNaN()) {
                        TransferAction.UpdateAmountInput(null)
                    } else {
                        TransferAction.UpdateSourceAmount(value, selected = true)
                    }
                )
            }
        }
        // Runs on every state emission, so each branch must be safe to repeat.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.submitButton.text = this@TransferFragment.getStringRes(
                if (state.fields.isAmountValid) R.string.send else R.string.request_exchange_rate
            )
            binding.exchangeRateView.setState(
                when {
                    state.isFetchingExchangeRate -> ExchangeRateView.State.Loading
                    state.messages.isNotEmpty() -> ExchangeRateView.State.Error
                    state.fields.exchangeRate != null -> {
                        ExchangeRateView.State.Success(state.fields.exchangeRate)
                    }
                    else -> null
                }
            )
            // Each shown message is cleared by id so it is not shown again on the next emission.
            state.showError(viewLifecycleOwner) { viewModel.setState(ClearMessage(it.id)) }
            state.fields.sourceAccount?.run {
                binding.fromLabelView.suffixText = currency
            }
            state.fields.targetAccount?.run {
                binding.targetAmountInput.currency = currency
            }
            state.fields.targetItem?.run {
                binding.toLabelView.setStartIconDrawable(
                    if (type == DetailsItemType.ADD) {
                        R.drawable.ic_plus_primary_16dp_c
                    } else {
                        0
                    }
                )
                binding.toLabelView.suffixText = ""
                binding.targetAccountDropdown.setText(description)
                binding.targetAccountDropdown.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            // Only applied amounts are written back, so live typing is not overwritten; the cursor
            // is moved to the end after each write.
            state.appliedFields.targetAmount?.run {
                binding.targetAmountInput.setText(formatAmount(this), TextView.BufferType.EDITABLE)
                binding.targetAmountInput.setSelection(binding.targetAmountInput.length())
            }
        }
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                // Other actions from the channel are ignored here.
                TransferAction.Cancel -> navigateUpWhenResumed()
                TransferAction.Send -> hideKeyboard(binding)
                is TransferAction.ShowError -> {
                    showErrorSnackbar(action.e)
                }
                else -> Unit
            }
        }
        // Result of the target picker replaces the selected target.
        setFragmentResultListener("rq_key_transfer_target") { _, bundle ->
            viewModel.dispatch(TransferAction.UpdateTarget(bundle.toDetailsPickerModel()))
        }
        // This result opens the target picker for the TO direction with the current formatted
        // amount and source account.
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
    }

    fun hideKeyboard(binding: ExchangeTransferBinding) {
        hideFragmentKeyboard()
        binding.targetAmountInput.clearFocus()
        binding.sourceAmountInput.clearFocus()
    }

    /**
     * The keyboard is hidden before opening the cancel dialog; note the positive button is
     * labelled no and the negative yes.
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
