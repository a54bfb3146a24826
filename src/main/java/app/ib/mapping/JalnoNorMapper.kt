/*
 * Builds JalnoNor models from JalnoNorResponse lists by flattening nested objects to their name
 * strings and parsing trade time, volume and amount.
 */
package app.ib.mapping

import com.bravenor.data.remote.entity.response.ib.JalnoNorResponse
import com.bravenor.domain.model.ib.JalnoNor
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

fun List<JalnoNorResponse>.toIbIncomes() = map {
    // tradedAt must be ISO-8601 instant text, and currency.id must be a code that
    // Currency.getInstance recognises. A failure of either throws and abandons the whole mapping.
    JalnoNor(
        tradingAccount = it.tradingAccount.name,
        client = it.client.name,
        country = it.client.country.name,
        tradedAt = Instant.parse(it.tradedAt),
        volume = BigDecimal(it.volume),
        amount = BigDecimal(it.amount),
        accountType = it.tradingAccountType.name,
        currency = Currency.getInstance(it.currency.id),
        instrument = it.instrument.name
    )
}
