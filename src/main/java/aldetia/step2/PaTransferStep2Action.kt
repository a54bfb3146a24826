/*
 * Names the one-shot events the step-two view model sends; being sealed, the handler's when must
 * cover each subclass.
 */
package aldetia.step2

import com.bravenor.domain.model.pa.PaTransferTransactionItem

sealed class PaTransferStep2Action {

    object CancelDialogAction : PaTransferStep2Action()

    object FileTooLargeAction : PaTransferStep2Action()
    data class NavigateToReview(
        val item: PaTransferTransactionItem,
    ) : PaTransferStep2Action()

    data class ShowError(val e: Exception) : PaTransferStep2Action()
}
