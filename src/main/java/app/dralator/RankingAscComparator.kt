/*
 * Orders contest results by ranking, lowest number first, comparing the rankings as doubles.
 */
package app.dralator

import com.bravenor.domain.model.ib.DralaTorResult

internal class RankingAscComparator : Comparator<DralaTorResult> {

    override fun compare(o1: DralaTorResult, o2: DralaTorResult): Int {
        return compareValues(
            o1.ranking.toDouble(),
            o2.ranking.toDouble()
        )
    }
}
