/*
 * Drives the screen where a transfer's details are entered: subclasses supply the provider,
 * target, texts and view behaviour through abstract members, and this class wires the checkout
 * form layout to a PaymentDetailsViewModel. In onViewCreated it first hands the transfer targets
 * to the view model. It then binds the toolbar, amount field, three list adapters and two terms
 * checkboxes, sending user input to view model calls. After that it observes the view model's
 * state flow and action channel. Each state redraws the lists, amount error, primary button and
 * Compose content. Each one-off effect is sent either to a subclass hook or to ActionEventHandler.
 * The adapters are kept in fields so that later effects, such as a picked form option, can reach
 * the form list.
 */
package com.bravenor.ui.payment.paymentdetails

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import app.payment.details.PaymentDetailsState
import app.payment.details.PaymentDetailsViewModel
import app.payment.details.PaymentEffect
import app.payment.details.AgentProfileItemsGetter
import app.payment.details.AmountErrorGetter
import app.payment.details.AmountStateGetter
import app.payment.details.IsDetailsInProgressGetter
import app.payment.details.IsPaymentInProgressGetter
import app.payment.details.PaymentStateCollector
import app.payment.details.ProviderGetter
import misalio.FormViewStateCollector
import androidx.lifecycle.lifecycleScope
import ui.util.StateObserverScope
import app.payment.details.ErrorModel
import app.payment.details.PaymentValidationError
import app.payment.details.ProceedEnabledSelector
import app.toolbar.BaseToolbarFragment
import app.toolbar.ToolbarAction
import app.ui.binding.MenuItemListener
import app.ui.binding2.CheckoutFormBinding
import app.ui.form.FormFieldAdapter
import app.ui.paymentagent.PaymentAgentAdapter
import app.contest.adapter.ContestCampaignAdapter
import app.theme.AppTheme
import bank.account.BankAccountDetails
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.payment.forms.SelectionBankStatementForm
import app.payment.details.ActionEventHandler
import app.payment.details.ActionInvoker
import app.payment.details.ClickActionListener
import app.payment.details.OpenLinkHandler
import app.payment.details.SocialMediaLinkHandler
import app.ui.listeners.PromoCallbackLambda
import app.ui.listeners.PromoValueSetterLambda
import com.bravenor.domain.model.paymentprovider.SocialMedia
import ui.util.copyResourceToClipboard
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.localizeText
import ui.util.setClickableSpan

/**
 * Inflates the checkout form layout. The three adapter fields stay null until onViewCreated builds
 * them, so every use goes through a safe call or an early return.
 */
abstract class PaymentDetailsBaseFragment: BaseToolbarFragment(R.layout.fragment_checkout_form) {
    /**
     * Holds the form fields' adapter; selectFormOption does nothing while it is null.
     */
    var formAdapter: FormFieldAdapter? = null
    internal var infoAdapter: ContestCampaignAdapter? = null
    internal var contactAdapter: PaymentAgentAdapter? = null

    /**
     * Applies the option picked for the selection field at [position] and refreshes that form item.
     */
    fun selectFormOption(position: Int, optionIndex: Int) {
        val adapter = formAdapter ?: return
        // The position indexes the adapter's current list as it stands now, and the item there is
        // read as a PaymentForm before its field is checked.
        val form = adapter.currentList[position] as PaymentDetailsState.PaymentForm
        val field = form.form
        if (field is SelectionBankStatementForm) {
            // The stored value is picked by index from the field's default values; with three
            // defaults and optionIndex 1, the second default's value becomes the item's value.
            form.itemValue = field.defaultValue.map { it.value }.toTypedArray()[optionIndex]
            // Only the changed row is redrawn, and validateData is called after itemValue has been
            // set, so it sees the new value.
            adapter.notifyItemChanged(position)
            adapter.validateData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and re-added on the next onViewCreated. System back and the toolbar arrow go to the view
        // model instead of finishing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            getViewModel().proceedToGoBack()
        }
        val binding = CheckoutFormBinding.bind(view)

        // Called before any observer below is launched, with the four targets that the subclass
        // supplies.
        getViewModel().updateTransferTargets(
            providerTarget = getProviderTarget(),
            provider = getPaymentProvider(),
            paymentAgent = getPaymentAgent(),
            addedBankDetails = getAddedBankDetails()
        )

        with(binding) {
            // The toolbar is bound with this view model and the fixed screen label.
            bindToolbar(binding.toolbar, getViewModel(), "Screen=Transfer")
            toolbar.setNavigationOnClickListener { getViewModel().proceedToGoBack() }
            toolbar.title = getTitleText()
            // Menu item clicks are handled by a MenuItemListener built on this fragment.
            toolbar.setOnMenuItemClickListener(MenuItemListener(this@PaymentDetailsBaseFragment))
            // Runs before the adapters below are created, so a subclass's setup cannot rely on
            // them on the first pass.
            setupViews()

            amountContainer.hint = getAmountHint()
            // A null amount reaches the view model as an empty string rather than null.
            amountField.setOnAmountChanged { amount ->
                getViewModel().onAmountChanged(amount?.toString().orEmpty())
            }
            amountField.onCurrencySelectionClicked = {
                getViewModel().showCurrencyOptions()
            }
            // The form is made read-only when the view model reports a card provider.
            formAdapter = FormFieldAdapter(
                onSelectClicked = PromoCallbackLambda(6, this@PaymentDetailsBaseFragment),
                onDataValidated = PromoValueSetterLambda(5, this@PaymentDetailsBaseFragment),
                readOnly = getViewModel().isCardProvider()
            )
            rvFormList.adapter = formAdapter
            // Nested scrolling is switched off on all three lists in the same way.
            rvFormList.isNestedScrollingEnabled = false
            infoAdapter = ContestCampaignAdapter(ContestCampaignAdapter.DiffCallback())
            rvTermsList.adapter = infoAdapter
            rvTermsList.isNestedScrollingEnabled = false
            // The primary call button's visibility comes from the subclass's isCompact; the other
            // callbacks are references to this fragment's methods and to the view model's call
            // handler.
            contactAdapter = PaymentAgentAdapter(
                isPrimaryCallVisible = isCompact(),
                onEmailClicked = ::navigateToEmailClient,
                onCopyClicked = ::copyItemToClipboard,
                onCallButtonClicked = getViewModel()::onAgentCallButtonClicked,
                onSocialMediaClicked = ::openSocialMediaLink
            )
            rvAdditionalInformation.adapter = contactAdapter
            rvAdditionalInformation.isNestedScrollingEnabled = false

            // Runs after all three adapters are attached and before any observer starts.
            bindContent()

            val depositTermsLink = getString(R.string.terms_and_conditions)
            val depositTermsMessage = localizeText(getString(R.string.checkbox_agree_deposit_terms, depositTermsLink))
            val depositTermsStart = depositTermsMessage.indexOf(depositTermsLink)
            val depositTerms = SpannableString(depositTermsMessage).apply {
                // Tapping the link and tapping the checkbox both call changeDepositTermsState, so
                // either one toggles the same state.
                setClickableSpan(depositTermsStart, depositTermsLink.length, true) {
                    getViewModel().changeDepositTermsState()
                }
            }
            cbDepositTerms.setTextWithLink(depositTerms)
            cbDepositTerms.setOnClickListener {
                getViewModel().changeDepositTermsState()
            }
            // The transfer terms checkbox is built the same way as the deposit one, with its own
            // strings and changeTermsState.
            val termsLink = getString(R.string.checkbox_agree_terms_link)
            val termsMessage = localizeText(getString(R.string.checkbox_agree_terms, termsLink))
            val termsTermsStart = termsMessage.indexOf(termsLink)
            val terms = SpannableString(termsMessage).apply {
                setClickableSpan(termsTermsStart, termsLink.length, true) {
                    getViewModel().changeTermsState()
                }
            }
            cbTransferTerms.setTextWithLink(terms)
            cbTransferTerms.setOnClickListener {
                getViewModel().changeTermsState()
            }
            // The primary button's listener gets both this fragment and the binding.
            btnPrimaryAction.setOnClickListener(ClickActionListener(0, this@PaymentDetailsBaseFragment, binding))
            // The secondary button's text comes from the subclass, and tapping it goes back
            // through the view model, as system back does.
            btnSecondaryAction.text = getButtonText()
            btnSecondaryAction.setOnClickListener {
                getViewModel().proceedToGoBack()
            }
            // The error view's message is set once here from the subclass; later states only
            // change whether the view is shown.
            errorView.message = getMessageText()
            tvProviderInfo.setOnClickListener {
                ActionInvoker(0, this@PaymentDetailsBaseFragment)()
            }
            cvBrokerInfo.onRegulatorClickListener = {
                getViewModel().openRegulatorInfo()
            }

            // Every emitted state replaces the whole form list and re-applies the enabled flag.
            // The Compose content is set again only when bank accounts are present; an empty list
            // leaves the previous content in place.
            launchStateFlowObserver(getViewModel().stateFlow) { state ->
                formAdapter?.submitList(state.formItems)
                // A payment agent's contacts, under the form.
                contactAdapter?.submitList(AgentProfileItemsGetter(state))
                // The subclass decides how the form reacts to isFormItemsVisible.
                binding.setFormEnabled(state.isFormItemsVisible)
                // No error model clears the field's error, and so does AMOUNT_EMPTY, because
                // getAmountErrorText maps it to null.
                amountField.error = AmountErrorGetter(state)?.let(::getAmountErrorText)
                // A null result from the selector counts as false, so the button stays disabled
                // until the selector returns true.
                btnPrimaryAction.isEnabled = ProceedEnabledSelector.INSTANCE(state) == true
                // The amount's currency; a list to pick from when the provider takes several.
                AmountStateGetter(state)?.let {
                    amountField.singleCurrency = !it.isMultipleCurrenciesAvailable
                    amountField.currencyCode = it.amountCurrency
                }
                state.bankAccountsDetails.takeIf { it.isNotEmpty() }?.let {
                    setComposeContent(
                        paymentProvider = getPaymentProvider().name,
                        title = getTitleText(),
                        bankAccounts = it
                    )
                }
            }

            // The loading view shows in place of the form until the provider's form is in.
            StateObserverScope(getViewModel().stateFlow, viewLifecycleOwner.lifecycleScope).run {
                // The in-progress flag and the binding are handed to PaymentStateCollector, which
                // reacts to each change.
                observe(mapState { state: PaymentDetailsState -> IsDetailsInProgressGetter.invoke(state) }, PaymentStateCollector(0, this@PaymentDetailsBaseFragment, binding))
                // The payment's progress shows over the form while its request is out.
                observe(mapState { state: PaymentDetailsState -> IsPaymentInProgressGetter.invoke(state) == true }) { errorView.onStateSet(it) }
                // The chosen method's card: its name, logo and the summary line.
                observe(mapState { state: PaymentDetailsState -> ProviderGetter.invoke(state) }, FormViewStateCollector(2, this@PaymentDetailsBaseFragment, binding))
            }

            // Each effect goes to the first branch its type matches; any type not listed here is
            // passed, with the binding, to ActionEventHandler.
            launchSharedFlowObserver(getViewModel().actionChannel) { action ->
                when (action) {
                    is PaymentEffect.NavigateBackToProviderSelection -> refreshData()

                    is PaymentEffect.NavigateToCancelFlowDialog -> resetSelection()

                    is PaymentEffect.ShowPaymentPspError -> openUrl(action.errorMessage)

                    is PaymentEffect.NavigateToRedirectForm -> {
                        onTransferError(action.form, action.transaction, action.providerTarget)
                    }

                    is PaymentEffect.NavigateToRedirectUrl -> {
                        onTransferSuccess(action.url, action.transaction, action.providerTarget)
                    }

                    is PaymentEffect.NavigateToLiveChat -> {
                        // The live chat effect's visitor name, visitor email, group id and psp
                        // name are passed in that order as showContactInfo's title, email, phone
                        // and description.
                        showContactInfo(action.visitorName, action.visitorEmail, action.groupId, action.pspName)
                    }

                    is PaymentEffect.SetFormOption -> selectFormOption(action.field, action.optionIndex)

                    else -> ActionEventHandler(binding, this@PaymentDetailsBaseFragment)(action)
                }
            }
        }
    }

    fun navigateToEmailClient(link: String) {
        // Builds an OpenLinkHandler on this fragment and invokes it at once with the link; the
        // contact list uses it as its email callback.
        OpenLinkHandler(1, this, PaymentDetailsBaseFragment::class.java, "navigateToEmailClient", "navigateToEmailClient(Ljava/lang/String;)V", 0)(link)
    }

    fun copyItemToClipboard(item: String) {
        // The contact list uses this as its copy callback, passing the item's text along with two
        // string resources.
        copyResourceToClipboard(item, R.string.payment_details_copied, R.string.payment_details_copy_label)
    }

    fun openSocialMediaLink(socialMedia: SocialMedia) {
        SocialMediaLinkHandler(1, this, PaymentDetailsBaseFragment::class.java, "openSocialMediaLink", "openSocialMediaLink(Lcom/bravenor/domain/model/paymentprovider/SocialMedia;)V", 0, 0)(socialMedia)
    }

    // Contact support opens the live chat, as the toolbar's live chat item does.
    fun showContactSupport() {
        // Nothing happens when the view model has no user; otherwise a missing email is sent as an
        // empty string.
        val user = getViewModel().user ?: return
        // tryEmit does not suspend, and its result is ignored here.
        getViewModel().extendedActions.tryEmit(ToolbarAction.NavigateToLiveChat(user.firstName, user.email.orEmpty(), user.id))
    }

    /**
     * Called anew for each callback and observer in this class, so every call should return the
     * same view model.
     */
    abstract fun getViewModel(): PaymentDetailsViewModel

    abstract fun getProviderTarget(): PaymentProviderTarget
    abstract fun getPaymentProvider(): PaymentProvider
    abstract fun getPaymentAgent(): PaymentAgent?
    abstract fun getTitleText(): String
    abstract fun getAmountHint(): String?

    // An empty amount shows no error; the limits show with the amount they refer to.
    fun getAmountErrorText(error: ErrorModel): String? = when (error.errorType) {
        PaymentValidationError.AMOUNT_EMPTY -> null
        PaymentValidationError.AMOUNT_INSUFFICIENT -> getString(R.string.transfer_insufficient_funds_error)
        // The maximum-amount text takes the error's message, with null turned into an empty
        // string. Any error type not matched above shows the minimum-amount text, built the same
        // way.
        PaymentValidationError.AMOUNT_TOO_LARGE -> getString(R.string.payment_max_amount_error, error.message.orEmpty())
        else -> getString(R.string.transfer_min_amount_error, error.message.orEmpty())
    }
    abstract fun getMessageText(): String
    abstract fun getButtonText(): String
    abstract fun getAddedBankDetails(): BankDetails
    abstract fun isCompact(): Boolean

    abstract fun setupViews()
    abstract fun showTransaction(transaction: Transaction)
    abstract fun CheckoutFormBinding.bindContent()
    abstract fun clearInput()
    abstract fun refreshData()
    abstract fun CheckoutFormBinding.setFormEnabled(isEnabled: Boolean)
    abstract fun showLoading()
    abstract fun showTerms(kycProvider: Array<String>, termsData: TermsAndConditionsData)
    abstract fun showPickerDialog(
        title: Int,
        currentValue: String,
        values: Array<String>,
        field: Int
    )
    abstract fun updateItems(position: Int, items: List<String>, values: List<String>)
    abstract fun showOptions(position: Int, options: List<String>)
    abstract fun resetSelection()
    abstract fun submitTransfer(transaction: Transaction, paymentProviderTarget: PaymentProviderTarget, paymentProvider: PaymentProvider, providerType: PaymentProviderType)
    abstract fun showContactInfo(title: String, email: String, phone: String, description: String)
    abstract fun openUrl(url: String)
    abstract fun onTransferSuccess(message: String?, transaction: Transaction, target: PaymentProviderTarget)
    abstract fun onTransferError(message: String?, transaction: Transaction, target: PaymentProviderTarget)

    /**
     * Called from the state observer only when the state holds at least one bank account; each
     * call sets the Compose view's content again.
     */
    internal fun CheckoutFormBinding.setComposeContent(
        paymentProvider: String,
        title: String,
        bankAccounts: List<BankAccountDetails>?
    ) {
        composeView.setContent {
            AppTheme {
                var selectedBankAccount by remember { mutableStateOf<BankAccountDetails?>(null) }

                // The content is built with this fragment as its viewModel argument and a null
                // account list turned into an empty one, and the value that PaymentDetailsContent
                // returns is invoked at once.
                PaymentDetailsContent(
                    title = title,
                    paymentProviderDescription = paymentProvider,
                    viewModel = this@PaymentDetailsBaseFragment,
                    bankAccounts = bankAccounts.orEmpty()
                )()
            }
        }
    }

    companion object {}
}
