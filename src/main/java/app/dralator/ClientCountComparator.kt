/*
 * Orders contest results by client count, smallest first, comparing the counts as doubles through
 * compareValues.
 */
package app.dralator

import com.bravenor.domain.model.ib.DralaTorResult

internal class ClientCountComparator : Comparator<DralaTorResult> {

    override fun compare(o1: DralaTorResult, o2: DralaTorResult): Int {
        return compareValues(
            o1.numberOfClients.toDouble(),
            o2.numberOfClients.toDouble()
        )
    }
}
