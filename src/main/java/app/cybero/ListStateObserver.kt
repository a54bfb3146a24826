package app.cybero

import android.view.View
import app.ib.client.CybeRoList
import transfer.TransferLabels
import app.ui.binding2.AccountViewHolder
import app.ui.binding2.IbProgramBinding
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Context carries the second object a branch needs, such as the binding or a fragment for
 * resources.
 */
class ListStateObserver(val kind: Int, val target: Any, val context: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val input = value as Triple<*, *, *>
                val items = input.first as List<*>
                // The filter count may arrive as any Number and is narrowed to Int.
                val nrOfFilterItems = (input.second as Number).toInt()
                val isNoClients = (input.third as Boolean)

                val fragment = target as CybeRoFragment
                val binding = context as IbProgramBinding
                // With active filters the label includes the count; zero uses the plain label.
                binding.filterButton.text = if (nrOfFilterItems > 0)
                    fragment.getString(2131953445, nrOfFilterItems)
                else fragment.getString(2131953444)
                // The list hides when there are no items or the user has no clients at all.
                binding.composeListView.visibility =
                    if (items.isEmpty() || isNoClients) View.GONE else View.VISIBLE
                binding.resetButton.visibility =
                    if (nrOfFilterItems != 0 && !isNoClients) View.VISIBLE else View.GONE
                binding.filterButton.visibility =
                    if (isNoClients) View.GONE else View.VISIBLE
                // The filter-empty view shows only when filters produced nothing, so an unfiltered
                // empty list shows neither it nor the list.
                binding.filterEmptyView.visibility =
                    if (items.isEmpty() && nrOfFilterItems > 0 && !isNoClients) View.VISIBLE else View.GONE
                binding.noClientsView.visibility = if (isNoClients) View.VISIBLE else View.GONE
                // Content is reset on every emission, so the composed list always mirrors the
                // latest items.
                binding.composeListView.setContent {
                    CybeRoList(items, fragment)
                }
            }
            1 -> M2.i0_2.b(target as M2.i0_2, context as M2.S_2, value as M2.G_2)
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
