/*
 * Converts DralaTorResponse lists into DralaTor models in the same order, parsing the start and
 * end times with parseInstant and resolving currency by its code.
 */
package app.ib.mapping

import app.database.migration.parseInstant
import com.bravenor.data.remote.entity.response.ib.DralaTorResponse
import com.bravenor.domain.model.ib.DralaTor
import java.util.Currency

fun List<DralaTorResponse>.toEldeVex() = map {
    // Status names must match exactly: "Enabled" becomes ACTIVE, "Disabled" becomes ENDED, and any
    // other name, including other casing, becomes UNKNOWN. An unknown currency id makes
    // Currency.getInstance throw, which aborts the whole list.
    DralaTor(
        id = it.id,
        from = it.from.parseInstant(),
        to = it.to.parseInstant(),
        name = it.name,
        currency = Currency.getInstance(it.currency.id),
        status = when (it.status.name) {
            "Enabled" -> DralaTor.Status.ACTIVE
            "Disabled" -> DralaTor.Status.ENDED
            else -> DralaTor.Status.UNKNOWN
        },
        type = it.type.name
    )
}
