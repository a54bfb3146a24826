package app.cybero

import androidx.compose.runtime.Composer
import app.theme.ProvideAppTheme
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import kotlin.jvm.internal.Lambda

/**
 * Root composable that wraps the client list in the app theme.
 */
internal class CybeRoScreenContentLambda(
    private val clients: List<IbClient>,
    private val fragment: CybeRoFragment,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Skip recomposition when the inputs are unchanged
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ProvideAppTheme(
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                F0.b_2.b(3604137, CybeRoListContentLambda(clients, fragment), composer),
                composer,
                12582912,
            )
        }
    }
}
