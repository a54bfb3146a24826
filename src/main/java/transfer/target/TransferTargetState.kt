/*
 * Screen state whose defaults are no items, the FROM direction, an empty query and a scroll
 * position at the top.
 */
package transfer.target

import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.TargetDirection

data class TransferTargetState(
    val targetItems: List<TransferTargetItem> = emptyList(),
    val direction: TargetDirection = TargetDirection.FROM,
    val isQueryEmpty: Boolean = true,
    val scrollPosition: Int = 0,
)
