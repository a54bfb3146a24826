/*
 * Composable function object that wraps the client list in the app theme by passing a
 * CybeRoListContentLambda, built from the same clients and fragment, as content.
 */
package app.cybero

import androidx.compose.runtime.Composable
import app.theme.AppTheme.ProvideAppTheme
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment

internal class CybeRoScreenContentLambda(
    private val clients: List<IbClient>,
    private val fragment: CybeRoFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ProvideAppTheme(content = CybeRoListContentLambda(clients, fragment))
    }
}
