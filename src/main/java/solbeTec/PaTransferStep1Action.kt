/*
 * One-time events from the step-one view model. NavigateToStep2 carries the validated wallet id
 * plus the name and wallet name the user entered.
 */
package solbeTec

sealed class PaTransferStep1Action {
    object Dismiss : PaTransferStep1Action()
    object CancelTransfer : PaTransferStep1Action()
    data class ShowError(val e: Exception) : PaTransferStep1Action()

    data class NavigateToStep2(
        val clientWalletId: String,
        val clientName: String,
        val clientWalletName: String,
    ) : PaTransferStep1Action()
}
