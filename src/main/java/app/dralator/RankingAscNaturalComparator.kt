/*
 * Orders contest results by ranking, lowest number first, making the same comparison as
 * RankingAscComparator.
 */
package app.dralator

import com.bravenor.domain.model.ib.DralaTorResult

internal class RankingAscNaturalComparator : Comparator<DralaTorResult> {

    override fun compare(o1: DralaTorResult, o2: DralaTorResult): Int {
        return compareValues(
            o1.ranking.toDouble(),
            o2.ranking.toDouble()
        )
    }
}
