/*
 * Implements the deposit variant of the payment details screen by filling in the base fragment's
 * hooks. Most hooks answer by navigating through navigateWhenResumed to a dialog or follow-up
 * screen. The provider, agent, target and wallet flow come from the navigation arguments in args.
 * Dialog answers come back on two paths: list picks reach the handlers that setupViews attaches
 * through buildAlertSheet, and yes/no confirmations reach the fragment result listener, which is
 * registered in onStart and removed in onStop. Each dialog is told apart by the request-code
 * strings in the companion object.
 */
package com.bravenor.ui.payment.paymentdetails

import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.directions.DialogDirections
import app.ui.directions.viewModelFactory
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.general.dialogs.buildAlertSheet
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.ui.binding2.CheckoutFormBinding
import app.payment.details.DepositChoiceHandler
import app.payment.details.DepositPaymentDetailsFragmentArgs
import app.payment.details.DepositPaymentDetailsViewModel
import app.payment.details.DepositSelectionHandler
import app.payment.details.PaymentDetailsViewModel
import ui.util.getStringRes
import ui.util.navigateWhenResumed

class DepositPaymentDetailsFragment : PaymentDetailsBaseFragment() {
    /**
     * Shows a yes/no dialog with the same title as resetSelection. Only REQ_CODE_CHANGE_PROVIDER
     * sets it apart, and confirming it pops this screen in the onStart listener.
     */
    override fun refreshData() {
        navigateWhenResumed(
            PaymentDetailsDirections.createOkDialog(
                requestCode = REQ_CODE_CHANGE_PROVIDER,
                title = getString(R.string.payment_cancel_operation_message),
                primaryButtonRes = R.string.common_yes,
                secondaryButtonRes = R.string.common_no
            )
        )
    }

    /**
     * Same dialog as refreshData, but tagged REQ_CODE_CANCEL_DEPOSIT, so confirming it reaches the
     * logScreenView branch instead.
     */
    override fun resetSelection() {
        navigateWhenResumed(
            PaymentDetailsDirections.createOkDialog(
                requestCode = REQ_CODE_CANCEL_DEPOSIT,
                title = getString(R.string.payment_cancel_operation_message),
                primaryButtonRes = R.string.common_yes,
                secondaryButtonRes = R.string.common_no
            )
        )
    }

    override fun showTerms(termsAndConditions: Array<String>, data: TermsAndConditionsData) {
        navigateWhenResumed(
            PaymentDetailsDirections.TermsAndConditionsDirections(
                title = getString(R.string.payment_deposit_terms_title),
                items = termsAndConditions,
                data = data
            )
        )
    }

    /**
     * entriesRes is passed on as the preselected index, not as a resource. The answer comes back
     * under REQ_CODE_CURRENCY_SELECT to DepositSelectionHandler.
     */
    override fun showOptions(entriesRes: Int, currencies: List<String>) {
        navigateWhenResumed(
            PaymentDetailsDirections.createListDialog(
                requestCode = REQ_CODE_CURRENCY_SELECT,
                title = getString(R.string.checkout_hint_currency),
                items = currencies.toTypedArray(),
                selectedIndex = entriesRes
            )
        )
    }

    /**
     * Every picker shares REQ_CODE_ITEM_SELECT, so the caller's own code travels as resultArgument
     * in text form, e.g. 7 becomes "7". That is how answers from different pickers can be told
     * apart when they all reach DepositChoiceHandler.
     */
    override fun showPickerDialog(requestCode: Int, title: String, items: Array<String>, entriesRes: Int) {
        navigateWhenResumed(
            PaymentDetailsDirections.createListDialog(
                requestCode = REQ_CODE_ITEM_SELECT,
                title = title,
                items = items,
                selectedIndex = entriesRes,
                resultArgument = requestCode.toString()
            )
        )
    }

    /**
     * Does nothing on purpose in this variant; the given lists are dropped.
     */
    override fun updateItems(requestCode: Int, accountNames: List<String>, bankAccounts: List<String>) = Unit

    /**
     * Only the agent list reacts: disabling the form hides it, and enabling it shows it again.
     */
    override fun CheckoutFormBinding.setFormEnabled(enabled: Boolean) {
        agentRecyclerView.isVisible = enabled
    }

    /**
     * Returns a default-constructed BankDetails, since this flow collects no bank details.
     */
    override fun getAddedBankDetails(): BankDetails = BankDetails()

    override fun clearInput() {
        val navigateToAccounts = args.navigateToAccounts
        // The wallet type of the target decides where the user is sent back to
        when (args.providerTarget.walletType) {
            // For a wallet type other than 1, 10 or 100 the when has no match, so nothing is
            // navigated.
            1 -> navigateWhenResumed(DialogDirections.Dashboard(navigateToAccounts))
            10 -> navigateWhenResumed(DialogDirections.progressDialog())
            100 -> navigateWhenResumed(DialogDirections.blockingDialog())
        }
    }

    override fun getTitleText(): String = getString(R.string.deposit_title)

    override fun getMessageText(): String = getString(R.string.payment_details_info)

    override fun getButtonText(): String = getString(R.string.common_next)

    override fun getPaymentAgent(): PaymentAgent? = args.agent

    override fun getPaymentProvider(): PaymentProvider = args.provider

    override fun getProviderTarget(): PaymentProviderTarget = args.providerTarget

    override fun isCompact(): Boolean = true

    /**
     * With a trading-account target and a non-null campaignId, the hint is the minimum-amount
     * text. With a trading-account target and a null campaignId, or any other target type, it is
     * the plain amount text.
     */
    override fun getAmountHint(): String {
        return when {
            args.providerTarget.type == PaymentProviderTarget.Type.TRADING_ACCOUNT
                && args.providerTarget.campaignId != null -> getStringRes(R.string.deposit_amount_min_hint)

            else -> getStringRes(R.string.common_amount)
        }
    }

    override fun showLoading() {
        navigateWhenResumed(PaymentDetailsDirections.actionLoadingPopBack())
    }

    /**
     * The provider description comes from the navigation arguments, not from the transaction.
     */
    override fun showTransaction(transaction: Transaction) {
        navigateWhenResumed(
            PaymentDetailsDirections.SuccessDirections(
                transaction = transaction,
                walletFlow = args.walletFlow,
                paymentProviderDescription = args.provider.description
            )
        )
    }

    override fun showContactInfo(visitorName: String, visitorEmail: String, groupId: String, pspName: String) {
        // With an agent in args the screen tag is fixed; without one it names the provider, e.g.
        // pspName "Card" gives "Screen=Deposit - Card".
        val screen = args.agent?.let {
            "Screen=Payment Agent"
        } ?: String.format("Screen=Deposit - %s", pspName)
        navigateWhenResumed(
            DialogDirections.liveChat(
                visitorName,
                visitorEmail,
                groupId,
                screen
            )
        )
    }

    override fun submitTransfer(
        transaction: Transaction,
        providerTarget: PaymentProviderTarget,
        provider: PaymentProvider,
        providerType: PaymentProviderType
    ) {
        // Only walletFlow is taken from args; the transaction, target, provider and type come from
        // the caller.
        navigateWhenResumed(
            PaymentDetailsDirections.OverviewDirections(
                transaction = transaction,
                providerTarget = providerTarget,
                provider = provider,
                walletFlow = args.walletFlow,
                providerType = providerType
            )
        )
    }

    /**
     * Shows the given message in a dialog tagged REQ_CODE_PSP_ERROR. The onStart listener has no
     * branch for this code, so a primary-button result carrying it is ignored there.
     */
    override fun openUrl(errorMessage: String) {
        navigateWhenResumed(
            PaymentDetailsDirections.createOkDialog(
                requestCode = REQ_CODE_PSP_ERROR,
                title = getString(R.string.api_callback_url_message),
                message = errorMessage
            )
        )
    }

    /**
     * Success and error both go to the same redirect destination; success passes the transaction
     * id as url, error passes the message as form instead.
     */
    override fun onTransferSuccess(transactionId: String?, transaction: Transaction, providerTarget: PaymentProviderTarget) {
        // transactionId may be null and is passed as url unchanged. form is left at its default
        // here.
        navigateWhenResumed(
            PaymentDetailsDirections.redirectFlowAction(
                transaction = transaction,
                providerTarget = providerTarget,
                walletFlow = args.walletFlow,
                url = transactionId,
                paymentProviderDescription = args.provider.description
            )
        )
    }

    override fun onTransferError(errorMsg: String?, transaction: Transaction, providerTarget: PaymentProviderTarget) {
        // url is left at its default here, and errorMsg may be null.
        navigateWhenResumed(
            PaymentDetailsDirections.redirectFlowAction(
                transaction = transaction,
                providerTarget = providerTarget,
                walletFlow = args.walletFlow,
                form = errorMsg,
                paymentProviderDescription = args.provider.description
            )
        )
    }

    /**
     * These strings are the request codes the dialogs echo back under "key_request_code" or that
     * buildAlertSheet filters on. They must stay distinct, or two dialogs' answers would hit the
     * same branch.
     */
    companion object {
        private const val REQ_CODE_CANCEL_DEPOSIT = "dialog_rc_cancel_deposit"
        private const val REQ_CODE_CHANGE_PROVIDER = "dialog_rc_change_provider"
        private const val REQ_CODE_ITEM_SELECT = "dialog_rc_item_select"
        private const val REQ_CODE_CURRENCY_SELECT = "dialog_rc_currency_select"
        private const val REQ_CODE_PSP_ERROR = "dialog_rc_psp_error"
    }

    /**
     * Scoped to this fragment and built by the factory from viewModelFactory(this). The base class
     * reaches it only through getViewModel.
     */
    private val paymentViewModel: DepositPaymentDetailsViewModel by viewModels(
        factoryProducer = { viewModelFactory(this) }
    )

    /**
     * Read lazily from the fragment's arguments. navArgs throws if those arguments are missing
     * when args is first used.
     */
    private val args: DepositPaymentDetailsFragmentArgs by navArgs()

    override fun getViewModel(): PaymentDetailsViewModel = paymentViewModel

    override fun CheckoutFormBinding.bindContent() {
    }

    /**
     * Each buildAlertSheet call filters on one request code; the codes match those passed by
     * showPickerDialog and showOptions. Observing with viewLifecycleOwner ties the handlers to the
     * view, so they stop when the view is destroyed.
     */
    override fun setupViews() {
        findNavController().buildAlertSheet(R.id.itemsListDialog, REQ_CODE_ITEM_SELECT)
            .observe(viewLifecycleOwner, DepositChoiceHandler(this))
        findNavController().buildAlertSheet(R.id.itemsListDialog, REQ_CODE_CURRENCY_SELECT)
            .observe(viewLifecycleOwner, DepositSelectionHandler(this))
    }

    override fun onStop() {
        super.onStop()
        // Removing the listener here pairs with the registration in onStart, so at most one
        // listener for this key exists at a time.
        clearFragmentResultListener("rq_key_on_primary_btn_clicked")
    }

    override fun onStart() {
        super.onStart()
        // The result listener is registered only while started, so a confirmation sent by the
        // alert dialog while it covers this screen is handled here; onStop removes it again so
        // a hidden fragment never reacts to the shared request key.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
            when (bundle.getString("key_request_code")) {
                // Confirming the change-provider dialog leaves this screen; confirming the cancel
                // dialog lets the view model log the cancel and send the screen back.
                REQ_CODE_CHANGE_PROVIDER -> findNavController().popBackStack()
                // Only the two yes/no request codes have branches; any other code, or a missing
                // one, falls through without effect.
                REQ_CODE_CANCEL_DEPOSIT -> paymentViewModel.logScreenView()
            }
        }
    }
}
