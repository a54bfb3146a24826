/*
 * Lists the commands the transfer screen reacts to: showing an error, opening target selection for
 * a direction with its items, opening the overview for a transaction, or writing to a support
 * email address.
 */
package com.bravenor.ui.payment.transfer

import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTransactionItem

sealed class TransferAction {
    data class ShowError(val e: Exception) : TransferAction()

    data class NavigateToTransferTargetView(
        val target: TargetDirection,
        val items: List<TransferTargetItem>
    ) : TransferAction()

    data class NavigateToOverview(val transferItem: TransferTransactionItem) : TransferAction()

    data class NavigateToEmailSupport(val email: String) : TransferAction()
}
