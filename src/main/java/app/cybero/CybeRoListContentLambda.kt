/*
 * Composable function object that renders CybeRoList from the captured clients and fragment, so it
 * can be passed as content to other composables.
 */
package app.cybero

import androidx.compose.runtime.Composable
import app.ib.client.CybeRoList
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment

internal class CybeRoListContentLambda(
    private val clients: List<IbClient>,
    private val fragment: CybeRoFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CybeRoList(clients, fragment)
    }
}
