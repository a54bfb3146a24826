/*
 * Holds the selected destination item, which is null by default.
 */
package transfer

import com.bravenor.domain.model.transfer.TransferTargetItem

data class ToTargetState(
    val item: TransferTargetItem? = null,
)
