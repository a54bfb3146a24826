package app.ib.mapping

import com.bravenor.data.remote.entity.response.ib.JalnoNorResponse
import com.bravenor.domain.model.ib.JalnoNor
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

/**
 * Instant.parse, BigDecimal and Currency.getInstance throw on bad input, so one malformed entry
 * fails the whole mapping.
 */
fun List<JalnoNorResponse>.toIbIncomes() = map {
    JalnoNor(
        ibCode = it.ib.code,
        clientLogin = it.client.name,
        clientCountry = it.client.country.name,
        incomeDate = Instant.parse(it.date),
        incomeAmount = BigDecimal(it.amount),
        originalPnl = BigDecimal(it.fee),
        incomeType = it.incomeType.value,
        currency = Currency.getInstance(it.currency.code),
        source = it.source.value
    )
}
