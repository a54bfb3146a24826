/*
 * Returns a client's country as a plain function from IbClient to String.
 */
package app.cybero

import com.bravenor.domain.model.ib.IbClient

object ClientCountryGetter : (IbClient) -> String {
    override fun invoke(client: IbClient): String {
        return client.country
    }
}
