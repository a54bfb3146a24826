/*
 * Withdraw variant of the payment details screen. It supplies its texts, navigation arguments and
 * destinations to the base payment details fragment, and turns each callback into a navigation
 * step deferred by navigateWhenResumed. Provider, target, agent, bank details and wallet flow come
 * only from navArgs and feed both the getters and the destinations built here. Dialog results
 * return through three channels: two alert-sheet observations registered in setupViews, a fragment
 * result listener for the bank-account choice, and a primary-button listener that lives only
 * between onStart and onStop.
 */
package com.bravenor.ui.payment.paymentdetails

import app.payment.details.WithdrawChoiceHandler
import app.payment.details.WithdrawSelectionHandler
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.general.dialogs.buildAlertSheet
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.ui.directions.viewModelFactory
import app.ui.binding2.CheckoutFormBinding
import app.payment.details.PaymentDetailsViewModel
import app.payment.details.WithdrawPaymentDetailsFragmentArgs
import app.payment.details.WithdrawPaymentDetailsViewModel
import ui.util.getStringRes
import ui.util.navigateWhenResumed
import app.ui.directions.DialogDirections

class WithdrawPaymentDetailsFragment : PaymentDetailsBaseFragment() {

    private val args by navArgs<WithdrawPaymentDetailsFragmentArgs>()
    /**
     * Built through viewModelFactory bound to this fragment. It is internal, so code elsewhere in
     * the module can reach it, and getViewModel hands the same instance to the base class.
     */
    internal val viewModel by viewModels<WithdrawPaymentDetailsViewModel>(
        factoryProducer = { viewModelFactory(this) }
    )

    override fun getViewModel(): PaymentDetailsViewModel = viewModel

    override fun getTitleText() = getString(2131952929)

    override fun getMessageText() = getString(2131952930)

    override fun getButtonText() = getString(2131952932)


    /**
     * Each getter below reads navArgs on every call, so it returns the values the screen was
     * opened with.
     */
    override fun getAddedBankDetails() = args.bankDetails
    override fun getAmountHint(): String {
        return getStringRes(2131952933)
    }

    override fun getProviderTarget() = args.providerTarget

    override fun getPaymentProvider() = args.provider

    override fun getPaymentAgent(): PaymentAgent? {
        return args.agent
    }

    override fun submitTransfer(
        transaction: Transaction,
        providerTarget: PaymentProviderTarget,
        provider: PaymentProvider,
        providerType: PaymentProviderType,
    ) {
        // no-op for withdraw
    }

    override fun isCompact() = false

    override fun showTerms(termsAndConditions: Array<String>, data: TermsAndConditionsData) {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.TermsAndConditions(
                title = getString(2131952931),
                items = termsAndConditions,
                data = data,
            )
        )
    }

    /**
     * Both transfer outcomes lead to the same redirect destination with the wallet flow from args.
     * Success passes the redirect URL as url, while the error path below passes it as form.
     */
    override fun onTransferSuccess(
        redirectUrl: String?,
        transaction: Transaction,
        providerTarget: PaymentProviderTarget,
    ) {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.redirectFlow(
                transaction = transaction,
                providerTarget = providerTarget,
                walletFlow = args.walletFlow,
                url = redirectUrl,
            )
        )
    }

    override fun onTransferError(
        redirectUrl: String?,
        transaction: Transaction,
        providerTarget: PaymentProviderTarget,
    ) {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.redirectFlow(
                transaction = transaction,
                providerTarget = providerTarget,
                walletFlow = args.walletFlow,
                form = redirectUrl,
            )
        )
    }

    /**
     * Currency choice reuses the generic list dialog. Its result comes back under
     * dialog_rc_currency_select, which setupViews observes and hands to WithdrawSelectionHandler.
     */
    override fun showOptions(selectedIndex: Int, currencies: List<String>) {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.listDialog(
                selectedIndex = selectedIndex,
                items = currencies.toTypedArray(),
                title = getString(2131952851),
                requestCode = "dialog_rc_currency_select",
            )
        )
    }

    /**
     * The picker id is sent as a string in itemsKeys with the dialog_rc_item_select request code.
     * setupViews hands that result to WithdrawChoiceHandler.
     */
    override fun showPickerDialog(
        id: Int,
        title: String,
        items: Array<String>,
        selectedIndex: Int,
    ) {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.listDialog(
                selectedIndex = selectedIndex,
                items = items,
                title = title,
                requestCode = "dialog_rc_item_select",
                itemsKeys = id.toString(),
            )
        )
    }

    /**
     * Both lists are turned into arrays for the destination arguments. Provider, target, wallet
     * flow and agent are forwarded from args, and the pick comes back as the fragment result
     * dialog_rc_bank_account_item_select.
     */
    override fun updateItems(
        selectedIndex: Int,
        accountNames: List<String>,
        bankAccounts: List<String>,
    ) {
        val accountNamesArray = accountNames.toTypedArray()
        val bankAccountNamesArray = bankAccounts.toTypedArray()
        navigateWhenResumed(
            directions = DialogDirections.BankAccountsDialog(
                accountNames = accountNamesArray,
                bankAccounts = bankAccountNamesArray,
                providerTarget = args.providerTarget,
                provider = args.provider,
                walletFlow = args.walletFlow,
                selectedIndex = selectedIndex,
                agent = args.agent,
            ),
        )
    }

    override fun showLoading() {
    }

    /**
     * The two alert sheets are scoped to method_checkout_fragment and observed with
     * viewLifecycleOwner, so observation stops when the view is destroyed. A new handler object is
     * built for each result.
     */
    override fun setupViews() {
        findNavController().buildAlertSheet(R.id.method_checkout_fragment, "dialog_rc_item_select")
            .observe(viewLifecycleOwner) { result ->
                WithdrawChoiceHandler(this)(result)
            }
        findNavController().buildAlertSheet(R.id.method_checkout_fragment, "dialog_rc_currency_select")
            .observe(viewLifecycleOwner) { result ->
                WithdrawSelectionHandler(this)(result)
            }
        // Unlike the primary-button listener, this one is not cleared in onStop. The result bundle
        // is passed whole to the view model.
        setFragmentResultListener("dialog_rc_bank_account_item_select") { _, bundle ->
            viewModel.onBankAccountSelected(bundle)
        }
    }

    override fun showContactInfo(
        visitorName: String,
        visitorEmail: String,
        groupId: String,
        pspName: String,
    ) {
        // The chat screen attribute depends only on whether an agent was passed. For example, with
        // no agent and pspName "Card" it becomes "Screen=Withdraw - Card".
        val screenAttribute = if (args.agent != null) {
            "Screen=Payment Agent"
        } else {
            "Screen=Withdraw - %s".format(pspName)
        }
        navigateWhenResumed(
            directions = DialogDirections.liveChat(
                visitorName = visitorName,
                visitorEmail = visitorEmail,
                groupId = groupId,
                screen = screenAttribute,
            ),
        )
    }

    /**
     * The agent list shows only when the form is enabled and agentView is expanded. Disabling the
     * form hides the list but leaves the expand state alone.
     */
    override fun CheckoutFormBinding.setFormEnabled(isFormEnabled: Boolean) {
        agentRecyclerView.isVisible = isFormEnabled && agentView.expanded
    }

    /**
     * The list starts hidden, then follows the expand state that agentView reports through the
     * callback.
     */
    override fun CheckoutFormBinding.bindContent() {
        agentRecyclerView.isVisible = false
        agentView.setLayoutAsExpandable {
            agentRecyclerView.isVisible = it
        }
    }

    /**
     * Despite its name, this opens a simple dialog showing errorMessage under request code
     * dialog_rc_psp_error. Nothing here opens a URL.
     */
    override fun openUrl(errorMessage: String) {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.simpleDialog(
                requestCode = "dialog_rc_psp_error",
                title = getString(2131952898),
                message = errorMessage,
            )
        )
    }

    /**
     * The success screen takes the provider description from args, not from the transaction.
     */
    override fun showTransaction(transaction: Transaction) {
        navigateWhenResumed(
            PaymentDetailsFragmentDirections.Success(
                transaction = transaction,
                walletFlow = args.walletFlow,
                paymentProviderDescription = args.provider.description,
            )
        )
    }

    /**
     * Opens a confirm dialog with request code dialog_rc_change_provider. A primary click on it is
     * handled in onStart by navigating up.
     */
    override fun refreshData() {
        navigateWhenResumed(
            PaymentDetailsFragmentDirections.simpleDialog(
                requestCode = "dialog_rc_change_provider",
                title = getString(2131952928),
                primaryButtonRes = 2131952216,
                secondaryButtonRes = 2131952215,
            )
        )
    }

    /**
     * The destination is chosen from the target's walletType. Any value other than the three
     * listed navigates nowhere.
     */
    override fun clearInput() {
        when (args.providerTarget.walletType) {
            1 -> navigateWhenResumed(
                directions = DialogDirections.Dashboard(navigateToAccounts = false),
            )

            10 -> navigateWhenResumed(
                directions = DialogDirections.progressDialog(),
            )

            100 -> navigateWhenResumed(
                directions = DialogDirections.blockingDialog(),
            )
        }
    }

    /**
     * Uses the same texts and buttons as refreshData but a different request code. A primary click
     * here logs a screen view and stays on this screen instead of navigating up.
     */
    override fun resetSelection() {
        navigateWhenResumed(
            directions = PaymentDetailsFragmentDirections.simpleDialog(
                requestCode = "dialog_rc_cancel_withdraw",
                title = getString(2131952928),
                primaryButtonRes = 2131952216,
                secondaryButtonRes = 2131952215,
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // A listener registered while started is removed once the fragment is stopped, so
        // primary-button results are only handled while the fragment is started, as when a
        // dialog covers it.
        clearFragmentResultListener("rq_key_on_primary_btn_clicked")
    }

    override fun onStart() {
        super.onStart()
        // Registered on start so the confirm dialogs opened by refreshData and resetSelection can
        // report back. The request code inside the bundle tells the two apart, and any other code
        // is ignored.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
            bundle.getString("key_request_code")?.let {
                when (it) {
                    "dialog_rc_change_provider" -> {
                        findNavController().navigateUp()
                    }

                    "dialog_rc_cancel_withdraw" -> {
                        viewModel.logScreenView()
                    }
                }
            }
        }
    }

    companion object {}
}
