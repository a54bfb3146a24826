/*
 * Maps each DralaTorResultResponse to a DralaTorResult and keeps the list order.
 */
package app.ib.mapping

import com.bravenor.data.remote.entity.response.ib.DralaTorResultResponse
import com.bravenor.domain.model.ib.DralaTorResult

fun List<DralaTorResultResponse>.toDralaTorResults() = map {
    // A null ibCode becomes an empty string. isCurrentUserItem always starts out false here.
    DralaTorResult(
        ranking = it.ranking,
        ibCode = it.ibCode.orEmpty(),
        numberOfClients = it.numberOfClients,
        points = it.points,
        isCurrentUserItem = false
    )
}
