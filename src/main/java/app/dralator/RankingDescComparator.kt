/*
 * Orders contest results by ranking, highest number first, by swapping the operands given to
 * compareValues.
 */
package app.dralator

import com.bravenor.domain.model.ib.DralaTorResult

internal class RankingDescComparator : Comparator<DralaTorResult> {

    override fun compare(o1: DralaTorResult, o2: DralaTorResult): Int {
        return compareValues(
            o2.ranking.toDouble(),
            o1.ranking.toDouble()
        )
    }
}
