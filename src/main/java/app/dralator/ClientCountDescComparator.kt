/*
 * Orders contest results by client count, largest first, by swapping the operands given to
 * compareValues.
 */
package app.dralator

import com.bravenor.domain.model.ib.DralaTorResult

internal class ClientCountDescComparator : Comparator<DralaTorResult> {

    override fun compare(o1: DralaTorResult, o2: DralaTorResult): Int {
        return compareValues(
            o2.numberOfClients.toDouble(),
            o1.numberOfClients.toDouble()
        )
    }
}
