/*
 * Drives the second step of a payment-agent transfer. It collects the amount, two name fields,
 * notes, a campaign account and a proof-of-payment photo, and it recomputes isReviewButtonEnabled
 * whenever an input that the check reads changes. onStart must run first, because the balance
 * check and submit both read the lateinit wallet. Results leave either as actions for the handler
 * or as navigation events through the shared flow. Submitting packs the collected values into a
 * transaction item for review.
 */
package aldetia.step2

import android.os.Bundle
import android.text.Editable
import androidx.core.os.BundleCompat
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2NavEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import com.bravenor.app.document.usecase.CheckDocumentFileUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.transaction.usecase.GetPaymentAgentInfoUseCase
import app.transaction.usecase.TransactionMinLimitsUseCase
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.wallet.Wallet
import app.config.FeatureFlags
import java.math.BigDecimal
import kotlinx.coroutines.launch

class PaTransferStep2ViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    private val checkDocumentFileUseCase: CheckDocumentFileUseCase,
    internal val getTransactionMinLimitsUseCase: TransactionMinLimitsUseCase,
    internal val getPaymentAgentInfoUseCase: GetPaymentAgentInfoUseCase
) : MainToolbarMenuViewModel<PaTransferStep2State, PaTransferStep2Action>(observeUserUseCase, featureFlags, PaTransferStep2State()) {

    /**
     * Set only in onStart; any check or submit that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paWallet: Wallet
    /**
     * While this is null, the daily and single limit checks both return false.
     */
    var paymentAgent: PaymentAgent? = null

    var clientWalletId: String? = null
    var clientName: String? = null
    var clientWalletName: String? = null
    var proofOfPayment: DocumentPhoto? = null
    /**
     * Null means no minimum applies, so isBelowMinimumAmount returns false.
     */
    var minimumAmount: BigDecimal? = null
    var amount: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var phoneNumber: String = ""
    var notes: String = ""
    var account: String = ""
    var campaignAccount: String? = null

    /**
     * The one extra buffer slot lets tryEmit return without suspending. If a collector has not yet
     * taken the previous event, the new one is dropped.
     */
    val navEventsChannel = MutableSharedFlow<PaTransferStep2NavEvent>(extraBufferCapacity = 1)

    fun onStart(paWallet: Wallet, clientWalletId: String, clientWalletName: String, clientName: String) {
        this.paWallet = paWallet
        this.clientWalletId = clientWalletId
        this.clientWalletName = clientWalletName
        this.clientName = clientName
    }

    fun onInputChanged(value: Editable?) {
        // A null Editable becomes an empty string, which isSubmitEnabled treats as no amount.
        amount = value?.toString().orEmpty()
        setState { copy(isReviewButtonEnabled = isSubmitEnabled()) }
    }

    // The client's account in the payment system, and the payment system (the form's bank field):
    // the two names the review needs.
    fun onClientAccountChanged(value: String) {
        // The account goes into lastName and the bank into firstName. Both must contain a
        // non-space character before review is enabled.
        lastName = value
        setState { copy(isReviewButtonEnabled = isSubmitEnabled()) }
    }

    fun onCommentChanged(value: String) {
        notes = value
    }

    fun onClientBankChanged(value: String) {
        firstName = value
        setState { copy(isReviewButtonEnabled = isSubmitEnabled()) }
    }

    fun onCampaignAccountChanged(value: String) {
        campaignAccount = value
    }

    fun onSkipClick() {
        sendAction(PaTransferStep2Action.CancelDialogAction)
    }

    fun onDocumentCreateResult(bundle: Bundle) {
        val document = BundleCompat.getParcelable(bundle, "document_create_result", Document::class.java)
        // The document is null when the bundle lacks the key. The action runs in viewModelScope,
        // so it is cancelled together with the view model.
        viewModelScope.launch { OnDocumentCreatedAction(document, this@PaTransferStep2ViewModel)() }
    }

    // The proof of payment is added as a payment document of the user's country.
    fun onProgressCardClick() {
        val address = user?.address
        // The country id and name are both null when there is no user or no address.
        navEventsChannel.tryEmit(PaTransferStep2NavEvent.AddAction(DocumentCategory.PAYMENT_DOCUMENT, address?.countryId, address?.country))
    }

    fun onProgressCardClose() {
        // The field is cleared before setState because isSubmitEnabled reads the field, not the
        // state.
        proofOfPayment = null
        setState { copy(proofOfPayment = null, isReviewButtonEnabled = isSubmitEnabled()) }
    }

    fun onSubmitClick() {
        // Without a proof the tap does nothing. The amount text is parsed again with BigDecimal,
        // and the currency is taken from the agent's wallet.
        val proof = proofOfPayment ?: return
        sendAction(
            PaTransferStep2Action.NavigateToReview(
                PaTransferTransactionItem(
                    paWallet, clientWalletId.orEmpty(), clientWalletName.orEmpty(), clientName.orEmpty(),
                    paWallet.currency, BigDecimal(amount), firstName, lastName, notes, campaignAccount, proof,
                ),
            ),
        )
    }

    // The photo is only kept when the file passes the document checks.
    suspend fun attachProofOfPayment(proofOfPayment: DocumentPhoto) {
        if (checkFile(proofOfPayment)) {
            val newProofOfPayment = DocumentPhoto(
                name = proofOfPayment.name,
                path = proofOfPayment.path,
                type = proofOfPayment.type
            )

            // Assigned before setState for the same reason as in onProgressCardClose:
            // isSubmitEnabled reads this field.
            this@PaTransferStep2ViewModel.proofOfPayment = newProofOfPayment
            setState { copy(proofOfPayment = newProofOfPayment, isReviewButtonEnabled = isSubmitEnabled()) }
        }
    }

    internal fun isSubmitEnabled(): Boolean {
        // The parse check comes first and && stops at it, so the later BigDecimal(amount) calls
        // only see text that parses. For example, "12a" disables review without throwing.
        val isAmountEmpty = amount.toBigDecimalOrNull() == null

        // Example: amount "150" with minimum 100, balance 1000, single limit 500, and daily limit
        // 1000 with 800 done today gives a daily total of 950, so every check passes. A name of "
        // " still fails, because only spaces are stripped.
        return !isAmountEmpty &&
                !isBelowMinimumAmount() &&
                !exceedsBalance() &&
                !exceedsDailyLimit() &&
                !exceedsSingleLimit() &&
                firstName.replace(" ", "").isNotEmpty() &&
                lastName.replace(" ", "").isNotEmpty() &&
                proofOfPayment != null
    }

    override fun updateToolbar() {
        viewModelScope.launch {
            // Only the formatted limits come from this call. On failure the previous limits stay
            // in the state.
            GetPaymentAgentInfoAction(this@PaTransferStep2ViewModel)()
        }
    }

    private suspend fun checkFile(documentPhoto: DocumentPhoto): Boolean {
        // FileTooLarge and Error each send their action and reject the photo; any other result
        // accepts it.
        val result = checkDocumentFileUseCase(documentPhoto.path, listOf(documentPhoto))

        return when (result) {
            is CheckDocumentFileUseCase.Result.FileTooLarge -> {
                sendAction(PaTransferStep2Action.FileTooLargeAction)

                false
            }

            is CheckDocumentFileUseCase.Result.Error -> {
                sendAction(PaTransferStep2Action.ShowError(result.exception))

                false
            }

            else -> {
                true
            }
        }
    }

    private fun isBelowMinimumAmount(): Boolean {
        val minimum = minimumAmount ?: return false

        return amount.isNotEmpty() && BigDecimal(amount) < minimum
    }

    private fun exceedsDailyLimit(): Boolean {
        if (amount.isEmpty()) return false

        val dailyTransactionLimit = paymentAgent?.dailyTransactionLimit ?: return false
        // Example: 800 done today plus an amount of "300" is 1100, which is above a limit of 1000,
        // so this returns true. An amount that exactly reaches the limit passes.
        val total = paymentAgent?.todaysTransaction?.add(BigDecimal(amount))

        return dailyTransactionLimit < total!!
    }

    private fun exceedsBalance(): Boolean {
        if (amount.isEmpty()) return false

        val bigDecimal = BigDecimal(amount)

        // An amount equal to the balance is allowed. compareTo ignores scale, so "50.00" counts as
        // equal to 50.
        return bigDecimal > paWallet.balance
    }

    private fun exceedsSingleLimit(): Boolean {
        if (amount.isEmpty()) return false

        val singleTransactionLimit = paymentAgent?.singleTransactionLimit ?: return false
        val bigDecimal = BigDecimal(amount)

        // The limit itself is allowed, since the comparison is strict.
        return singleTransactionLimit < bigDecimal
    }
}
