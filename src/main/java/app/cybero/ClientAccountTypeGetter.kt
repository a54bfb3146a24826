/*
 * Returns a client's account type as a plain function from IbClient to String.
 */
package app.cybero

import com.bravenor.domain.model.ib.IbClient

object ClientAccountTypeGetter : (IbClient) -> String {
    override fun invoke(client: IbClient): String {
        return client.accountType
    }
}
