/*
 * Turns IbClientResponse lists into IbClient models, replacing missing text fields with empty
 * strings and parsing the date and money fields.
 */
package app.ib.mapping

import com.bravenor.data.remote.entity.response.ib.IbClientResponse
import com.bravenor.domain.model.ib.IbClient
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

fun List<IbClientResponse>.toCybeRo() = map {
    // registrationDate must be ISO-8601 instant text, or Instant.parse throws and the whole list
    // fails. A null currency stays null rather than being looked up.
    IbClient(
        login = it.login,
        name = it.clientName.orEmpty(),
        accountType = it.accountType.orEmpty(),
        registrationDate = Instant.parse(it.registrationDate),
        country = it.country.orEmpty(),
        commission = BigDecimal(it.amount),
        volume = BigDecimal(it.volume),
        currency = it.currency?.let { code -> Currency.getInstance(code) }
    )
}
