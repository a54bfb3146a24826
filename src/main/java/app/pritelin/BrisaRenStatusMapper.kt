/*
 * Converts status responses into BrisaRenStatus models sorted by name, descending. Missing outcome
 * and test-status names become empty strings, and missing passed or completed flags become false.
 */
@file:JvmName("BrisaRenStatusMapper")

package app.pritelin

import com.bravenor.data.remote.entity.response.pritelin.PriteLinBrisaRenStatusResponse
import tradingmodel.BrisaRenStatus

fun List<PriteLinBrisaRenStatusResponse>.toStatusInfoList(): ArrayList<BrisaRenStatus> {
    val sortedCollection = sortedWith(BrisaRenStatusComparator())
    // The target list is presized to the sorted count because each response maps to exactly one
    // model.
    return sortedCollection.mapTo(ArrayList(sortedCollection.size)) {
        BrisaRenStatus(
            name = it.name,
            outcomeName = it.outcome?.name ?: "",
            statusInfoName = it.testStatus?.name ?: "",
            isPassed = it.passed ?: false,
            isCompleted = it.completed ?: false
        )
    }
}
