/*
 * Shows a summary of a transfer taken from the navigation arguments, with its proof of payment
 * displayed read-only. Each user action goes to the view model: system back, toolbar back,
 * confirm, cancel, tapping the document card, and a dialog's primary-button result. The view
 * model's state flow toggles a progress overlay, and its action flow is handled by an
 * ActionObserver. The transaction item is passed to the view model only after both observers are
 * started. The fragment-result listener is added on every resume and cleared when the view is
 * destroyed.
 */
package com.bravenor.ui.payment.aldetia.overview

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.toolbar.BaseToolbarFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentPhoto
import app.ui.directions.viewModelFactory
import databinding.PaTransferOverviewFragmentBinding
import pa.transfer.overview.ActionObserver
import pa.transfer.overview.PaTransferOverviewFragmentArgs
import pa.transfer.overview.PaTransferOverviewViewModel
import ui.util.clearFragmentResultListeners
import ui.util.formatCurrency
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

internal class PaTransferOverviewFragment : BaseToolbarFragment(R.layout.pa_transfer_overview_fragment) {
    internal val viewModel by viewModels<PaTransferOverviewViewModel> { viewModelFactory(this) }
    /**
     * This is assigned at the start of onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glide: RequestManager

    private val navArgs by navArgs<PaTransferOverviewFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        glide = Glide.with(this)
        val binding = PaTransferOverviewFragmentBinding.bind(view)
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. System back
        // goes to the view model instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }
        bindToolbar(binding.toolbarView, viewModel, "Screen=Payment Agent transfer")

        binding.toolbarView.setNavigationIcon(R.drawable.ic_back_attribution)
        // The toolbar back icon uses the same view-model handler as system back, so both paths
        // behave alike.
        binding.toolbarView.setNavigationOnClickListener { viewModel.onBackPressed() }
        binding.confirmButton.setOnClickListener { viewModel.onConfirmTransferClicked() }
        binding.cancelButton.setOnClickListener { viewModel.onCancelTransferClicked() }

        binding.documentUploadView.documentCard.setOnClickListener { viewModel.onProofOfPaymentClicked() }

        val transaction = navArgs.paTransferTransactionItem
        binding.clientNameTextView.text = transaction.clientName
        binding.clientWalletTextView.text = transaction.clientWalletName
        // This line joins the transaction's currency code with the agent wallet's name.
        binding.walletValueTextView.text = getString(R.string.transaction_wallet_format, transaction.currency.currencyCode, transaction.paWallet.name)
        binding.paymentSystemTextView.text = transaction.paymentSystem
        binding.bankAccountTextView.text = transaction.bankAccount
        binding.commentTextView.text = transaction.comment
        binding.campaignAccountTextView.text = transaction.campaignAccount
        binding.amountTextView.text = formatCurrency(transaction.amount, transaction.currency, null)
        // The wallet balance is formatted in the transaction's currency, then placed into the
        // balance format string.
        binding.balanceTextView.text = resources.getString(R.string.balance_value_format, formatCurrency(transaction.paWallet.balance, transaction.currency, null))

        // Shows the attached proof of payment read-only: no remove button, no add view
        val addedDocumentView = binding.documentUploadView.addedDocumentView
        val proofOfPayment = navArgs.paTransferTransactionItem.proofOfPayment
        binding.documentUploadView.removeButton.isVisible = false
        binding.documentUploadView.addDocumentView.root.isVisible = false
        addedDocumentView.root.isVisible = true
        // For IMAGE, Glide loads the file path into the image view. For PDF, the image view is
        // hidden and its Glide request is cleared, so no earlier image or pending load stays
        // attached.
        when (proofOfPayment.type) {
            DocumentPhoto.Type.IMAGE -> {
                addedDocumentView.pdfView.isVisible = false
                addedDocumentView.imageView.isVisible = true
                glide.load(proofOfPayment.path).into(addedDocumentView.imageView)
            }
            DocumentPhoto.Type.PDF -> {
                addedDocumentView.pdfView.isVisible = true
                addedDocumentView.imageView.isVisible = false
                glide.clear(addedDocumentView.imageView)
            }
        }

        // The progress overlay follows isInProgress on every state emission.
        launchStateFlowObserver(this, viewModel.stateFlow) { state -> binding.progressLayout.isVisible = state.isInProgress }
        launchSharedFlowObserver(this, viewModel.actionChannel, ActionObserver(this))

        // This runs on every view creation, including after recreation, and always after both
        // observers are launched.
        viewModel.setTransactionItem(navArgs.paTransferTransactionItem)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, each call replaces the previous listener for the same
        // key rather than adding a second one.
        setFragmentResultListener(REQUEST_KEY_ON_PRIMARY_BTN_CLICKED) { _, _ -> viewModel.onPrimaryBtnClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners for both request keys are removed when the view goes away.
        clearFragmentResultListeners(REQUEST_KEY_ON_PRIMARY_BTN_CLICKED, REQUEST_KEY_ON_SECONDARY_BTN_CLICKED)
    }

    companion object {
        private const val REQUEST_KEY_ON_PRIMARY_BTN_CLICKED = "rq_key_on_primary_btn_clicked"
        private const val REQUEST_KEY_ON_SECONDARY_BTN_CLICKED = "rq_key_on_secondary_btn_clicked"
    }
}
