package app.cybero

import transfer.TransferLabels
import app.ui.binding2.AccountViewHolder
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else kind of ListStateObserver (transfer overview labels), moved here unchanged: nothing
 * constructs it and it names a holder (app.ui.binding2.AccountViewHolder with titleView and
 * balanceView) of another version of that screen that the tree lacks, so this file stays out of
 * the build.
 */
class ListStateObserverLeftOut(val kind: Int, val target: Any, val context: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                // A null item leaves both labels showing their previous text.
                val item = value as TransferTargetItem?
                if (item != null) {
                    (target as AccountViewHolder).titleView.text =
                        TransferLabels.displayTitle((context as TransferOverviewFragment).resources, item)
                    target.balanceView.text =
                        TransferLabels.balanceText((context as TransferOverviewFragment).resources, item)
                }
            }
        }
    }
}
