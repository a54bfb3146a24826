/*
 * Renders the client list screen from one Triple of items, filter count and no-clients flag,
 * setting text and visibility on several views together. Reading all three values at once keeps
 * the visibility rules consistent with each other.
 */
package app.cybero

import android.view.View
import app.ib.client.CybeRoList
import com.bravenor.domain.model.ib.IbClient
import app.ui.binding2.IbProgramBinding
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import kotlinx.coroutines.flow.FlowCollector

class ListStateObserver(val kind: Int, val target: Any, val context: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val input = value as Triple<*, *, *>
                val items = input.first as List<*>
                val nrOfFilterItems = (input.second as Number).toInt()
                val isNoClients = (input.third as Boolean)

                val fragment = target as CybeRoFragment
                val binding = context as IbProgramBinding
                // A positive count is formatted into the chip text; zero or less uses the plain
                // text.
                binding.chip.text = if (nrOfFilterItems > 0)
                    fragment.getString(2131953445, nrOfFilterItems)
                else fragment.getString(2131953444)
                // Example: no items, two filters, clients present: composeView and noClientsView
                // are GONE, while messageText, chip and contentLayout are VISIBLE.
                binding.composeView.visibility =
                    if (items.isEmpty() || isNoClients) View.GONE else View.VISIBLE
                binding.messageText.visibility =
                    if (nrOfFilterItems != 0 && !isNoClients) View.VISIBLE else View.GONE
                binding.chip.visibility =
                    if (isNoClients) View.GONE else View.VISIBLE
                binding.contentLayout.visibility =
                    if (items.isEmpty() && nrOfFilterItems > 0 && !isNoClients) View.VISIBLE else View.GONE
                binding.noClientsView.visibility = if (isNoClients) View.VISIBLE else View.GONE
                // Content is set on every emission, even when composeView is GONE.
                binding.composeView.setContent {
                    CybeRoList(items as List<IbClient>, fragment)
                }
            }
        }
    }
}
