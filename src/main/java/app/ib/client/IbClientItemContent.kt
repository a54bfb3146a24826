/*
 * Adapts a client list into a lazy-list item callback. For each index it renders that client's
 * AccountSection, passes the index for row shading, and routes account clicks to onAccountClicked.
 * The index must be below clients.size.
 */
package app.ib.client

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cybero.CybeRoNavigationLambda
import com.bravenor.domain.model.ib.IbClient

class IbClientItemContent(val clients: List<IbClient>, val onAccountClicked: CybeRoNavigationLambda) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        AccountSection(client = clients[index], index = index, onAccountClicked = { onAccountClicked() })
    }
}
