package app.cybero

import androidx.compose.runtime.Composer
import app.ib.client.CybeRoList
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import kotlin.jvm.internal.Lambda

/**
 * Composable body that shows the client list, with a button that opens an IB account and a refresh
 * action.
 */
internal class CybeRoListContentLambda(
    private val clients: List<IbClient>,
    private val fragment: CybeRoFragment,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Skip recomposition when the inputs are unchanged
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CybeRoList(
                clients,
                CybeRoNavigationLambda(0, fragment),
                CybeRoActionsLambda(0, fragment),
                composer,
                8,
            )
        }
    }
}
