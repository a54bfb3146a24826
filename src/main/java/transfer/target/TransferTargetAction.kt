/*
 * One-shot events: go back with the chosen item and its direction, or leave to contact customer
 * support.
 */
package transfer.target

import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.TargetDirection

sealed class TransferTargetAction {

    data class NavigateBackWithTransferTarget(val item: TransferTargetItem, val direction: TargetDirection) : TransferTargetAction()
    data object NavigateToCustomerSupport : TransferTargetAction()
}
