/*
 * Drives the transfer overview screen. The fragment first hands over the transaction item, and
 * then each tap either sends an action back to the UI or starts a deposit request. Back and cancel
 * both open the cancel dialog, whose primary button closes the screen. Confirm creates the deposit
 * in the view model scope and marks the state in progress while it runs.
 */
package pa.transfer.overview

import androidx.lifecycle.viewModelScope
import app.pa.usecase.CreateDepositFromPaTransactionUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import app.config.FeatureFlags
import kotlinx.coroutines.launch

class PaTransferOverviewViewModel(
    observeUserUseCase: UserSessionFactory,
    private val createDepositFromPaTransactionUseCase: CreateDepositFromPaTransactionUseCase,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<PaTransferOverviewState, PaTransferOverviewAction>(
    observeUserUseCase = observeUserUseCase,
    initialState = PaTransferOverviewState(),
    featureFlags = featureFlags,
) {
    /**
     * This must be set before confirm is tapped, or createTransaction throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionItem: PaTransferTransactionItem

    init {
        observeUser()
    }

    override fun updateToolbar() {}

    /**
     * The public lateinit var already generates a JVM setter named setTransactionItem, so this
     * method needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setTransactionItemTo")
    fun setTransactionItem(item: PaTransferTransactionItem) {
        transactionItem = item
    }

    // Leaving the overview, by back or by cancel, asks first.
    fun onBackPressed() = sendAction(PaTransferOverviewAction.ShowCancelDialog)

    fun onCancelTransferClicked() = sendAction(PaTransferOverviewAction.ShowCancelDialog)

    fun onConfirmTransferClicked() = createTransaction()

    fun onProofOfPaymentClicked() = sendAction(PaTransferOverviewAction.ShowProofOfPaymentInfo)

    // The cancel dialog's primary button confirms leaving the transfer.
    fun onPrimaryBtnClicked() = sendAction(PaTransferOverviewAction.Close)

    fun createTransaction() {
        viewModelScope.launch {
            setState(SetInProgress(true))
            // On success the UI navigates with the same item, and on error it shows the exception.
            // The flag is cleared after this block in both cases.
            when (val result = createDepositFromPaTransactionUseCase.createDeposit(transactionItem)) {
                is CreateDepositFromPaTransactionUseCase.CreateDepositResult.Success -> {
                    sendAction(PaTransferOverviewAction.NavigateToSuccess(transactionItem))
                    setState(SetInProgress(false))
                }
                is CreateDepositFromPaTransactionUseCase.CreateDepositResult.Error -> {
                    sendAction(PaTransferOverviewAction.ShowError(result.e))
                }
            }
            setState(SetInProgress(false))
        }
    }
}
