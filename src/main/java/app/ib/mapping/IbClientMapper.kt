package app.ib.mapping

import com.bravenor.data.remote.entity.response.ib.IbClientResponse
import com.bravenor.domain.model.ib.IbClient
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

/**
 * Instant.parse and BigDecimal throw on malformed date or number text, failing the whole list;
 * absent text fields become empty strings.
 */
fun List<IbClientResponse>.toCybeRo() = map {
    IbClient(
        id = it.id,
        name = it.name.orEmpty(),
        email = it.email.orEmpty(),
        registrationDate = Instant.parse(it.registrationDate),
        country = it.country.orEmpty(),
        volumeInLots = BigDecimal(it.volume),
        expectedCommission = BigDecimal(it.commission),
        currency = it.currencyCode?.let { code -> Currency.getInstance(code) }
    )
}
