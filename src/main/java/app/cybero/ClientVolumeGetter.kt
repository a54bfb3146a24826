/*
 * Returns a client's volume as a plain function from IbClient to BigDecimal.
 */
package app.cybero

import com.bravenor.domain.model.ib.IbClient
import java.math.BigDecimal

object ClientVolumeGetter : (IbClient) -> BigDecimal {
    override fun invoke(client: IbClient): BigDecimal {
        return client.volume
    }
}
