package pa.transfer.overview

import com.bravenor.domain.model.pa.PaTransferTransactionItem

/**
 * One-shot events from the view model, handled by ActionObserver.
 */
sealed class PaTransferOverviewAction {
    object ShowCancelDialog : PaTransferOverviewAction()
    /**
     * Carries the item that was submitted, so the success screen can show it.
     */
    data class NavigateToSuccess(val transaction: PaTransferTransactionItem) : PaTransferOverviewAction()
    data class ShowError(val e: Exception) : PaTransferOverviewAction()
    object ShowProofOfPaymentInfo : PaTransferOverviewAction()
    object Close : PaTransferOverviewAction()
}
