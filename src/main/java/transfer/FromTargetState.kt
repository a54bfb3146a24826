/*
 * Holds the selected source item, its minimum amount and any amount validation error.
 */
package transfer

import com.bravenor.domain.model.transfer.TransferTargetItem

data class FromTargetState(
    val item: TransferTargetItem? = null,
    val minAmount: String? = null,
    val amountError: TransferError? = null,
) {

    /**
     * True only when an error is present and its type is `AMOUNT_INSUFFICIENT_FUNDS`; a null error
     * gives false.
     */
    val insufficientFunds: Boolean
        get() = amountError?.type == ErrorType.AMOUNT_INSUFFICIENT_FUNDS
}
