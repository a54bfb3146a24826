/*
 * Runs the second step of a payment agent transfer. It fills the form from the navigation
 * arguments, forwards every edit and button press to the view model, and reacts to what the view
 * model emits. State only toggles the submit button. Navigation events open the review screen, the
 * proof-of-payment screen or a dialog, and action events go to a separate handler. Results from
 * the document screen and from the dialog's primary button arrive through listeners registered
 * both when the view is created and on every resume.
 */
package com.bravenor.ui.payment.aldetia.step2

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.toolbar.BaseToolbarFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.PaymentFormBinding
import aldetia.step2.PaTransferStep2ActionHandler
import aldetia.step2.PaTransferStep2FragmentArgs
import aldetia.step2.PaTransferStep2State
import aldetia.step2.PaTransferStep2ViewModel
import ui.util.clearFragmentResultListeners
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.formatCurrency

class PaTransferStep2Fragment :
    BaseToolbarFragment(R.layout.pa_transfer_step_2) {
    val viewModel: PaTransferStep2ViewModel by viewModels { viewModelFactory(this) }
    private val navArgs by navArgs<PaTransferStep2FragmentArgs>()

    /**
     * Set in onViewCreated from Glide bound to this fragment; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var requestManager: RequestManager

    override fun onPause() {
        super.onPause()
        // Only the two dialog button keys are passed here, so the document-create listener is not
        // among those named on pause.
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, after onPause has dropped the button listeners.
        // Setting a listener for a key that already has one replaces it, so a key never holds two
        // callbacks.
        setFragmentResultListener("rq_key_document_create_result") { _, bundle ->
            viewModel.onDocumentCreateResult(bundle)
        }

        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requestManager = Glide.with(this)

        val binding = PaymentFormBinding.bind(view)

        bindToolbar(binding.toolbarView, viewModel, "Screen=Payment Agent transfer")
        binding.toolbarView.setNavigationIcon(R.drawable.ic_back)
        // The toolbar back icon and the system back button both go to onSkipClick instead of
        // popping the stack. The back callback is tied to the view lifecycle, so it is removed
        // along with the view.
        binding.toolbarView.setNavigationOnClickListener { viewModel.onSkipClick() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onSkipClick()
        }
        binding.submitButton.setOnClickListener { viewModel.onSubmitClick() }

        binding.header.title.setOnClickListener { viewModel.onProgressCardClick() }
        binding.header.closeButton.setOnClickListener { viewModel.onProgressCardClose() }
        binding.header.footer.actionButton.setOnClickListener { viewModel.onProgressCardClose() }

        // The labels come straight from the navigation arguments. The balance helper formats the
        // wallet balance in the wallet's own currency, and the amount input gets the same currency
        // code.
        binding.fromAccountTv.text = navArgs.clientName
        binding.toAccountTv.text = navArgs.clientWalletName
        binding.getFullNameTv.setText(
            getString(
                R.string.payment_get_full_name,
                navArgs.wallet.currency.currencyCode,
                navArgs.wallet.name
            )
        )
        binding.availableBalanceTil.setHelperText(
            resources.getString(
                R.string.transfer_available_to_withdraw,
                formatCurrency(navArgs.wallet.balance, navArgs.wallet.currency, null)
            )
        )
        binding.amountInput.currencyCode = navArgs.wallet.currency.currencyCode
        binding.header.title.text = getStringRes(R.string.payment_proceed)
        binding.clientBankLayout.hint = getStringRes(R.string.payment_agent_email)
        binding.clientAccountLayout.hint = getStringRes(R.string.payment_phone_number)
        // Each field sends its whole text on every change; the fragment does no checking of its
        // own.
        binding.amountInput.setOnAmountChanged { viewModel.onInputChanged(it) }
        binding.clientBankView.addTextChangedListener {
            viewModel.onClientBankChanged(it.toString())
        }
        binding.clientAccountView.addTextChangedListener {
            viewModel.onClientAccountChanged(it.toString())
        }
        binding.commentView.addTextChangedListener {
            viewModel.onCommentChanged(it.toString())
        }
        binding.campaignAccountView.addTextChangedListener {
            viewModel.onCampaignAccountChanged(it.toString())
        }

        launchStateFlowObserver(viewModel.stateFlow) {
            binding.bind(it)
        }

        // These duplicate the onResume registrations. onResume always runs after onViewCreated, so
        // these listeners are replaced there.
        setFragmentResultListener("rq_key_document_create_result") { _, bundle ->
            viewModel.onDocumentCreateResult(bundle)
        }
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            findNavController().navigateUp()
        }

        launchSharedFlowObserver(viewModel.navEventsChannel) { handleNavEvent(it) }
        launchSharedFlowObserver(viewModel.actionChannel, PaTransferStep2ActionHandler(this))

        // The view model is started last, after the state, navigation and action observers and the
        // result listeners are attached.
        viewModel.onStart(
            paWallet = navArgs.wallet,
            clientWalletId = navArgs.clientWalletId,
            clientWalletName = navArgs.clientWalletName,
            clientName = navArgs.clientName
        )
    }

    /**
     * Only the submit button's enabled flag follows the state. Every other view is set once in
     * onViewCreated or changed by the user.
     */
    private fun PaymentFormBinding.bind(state: PaTransferStep2State) {
        submitButton.isEnabled = state.isReviewButtonEnabled
    }

    /**
     * AddAction always passes a null documentType and leaves the step counters at 0. Skip opens
     * the dialog with no request key, secondaryButtonRes left at 0 and cancel-to-dismiss on, all
     * from the wrapper's defaults.
     */
    private fun handleNavEvent(event: PaTransferStep2NavEvent) {
        when (event) {
            is PaTransferStep2NavEvent.Step3 ->
                findNavController().navigate(
                    PaTransferStep2Directions.Review(
                        paTransferTransactionItem = event.paTransferTransactionItem
                    )
                )

            is PaTransferStep2NavEvent.AddAction ->
                findNavController().navigate(
                    PaTransferStep2Directions.AddProofOfPayment(
                        documentCategory = event.documentCategory,
                        documentType = null,
                        countryId = event.countryId,
                        countryName = event.countryName
                    )
                )

            is PaTransferStep2NavEvent.Skip ->
                findNavController().navigate(
                    PaTransferStep2Directions.alertDialog(
                        requestCode = event.requestCode,
                        title = event.title,
                        message = event.message,
                        primaryButtonRes = event.primaryButtonRes
                    )
                )
        }
    }

    companion object {}
}
