/*
 * A composable lambda that draws ClientHeader for the captured client each time it is invoked.
 */
package app.ib.client

import androidx.compose.runtime.Composable
import com.bravenor.domain.model.ib.IbClient

class ClientDetailLambda(
    private val client: IbClient,
    private val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClientHeader(client)
    }
}
