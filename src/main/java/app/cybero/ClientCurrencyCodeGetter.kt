/*
 * Returns the client's currency code, or an empty string when the client has no currency.
 */
package app.cybero

import com.bravenor.domain.model.ib.IbClient

object ClientCurrencyCodeGetter : (IbClient) -> String {
    override fun invoke(client: IbClient): String {
        return client.currency?.currencyCode.orEmpty()
    }
}
