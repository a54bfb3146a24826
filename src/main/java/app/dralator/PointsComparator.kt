/*
 * Orders contest results by points, lowest first, comparing the values as doubles.
 */
package app.dralator

import com.bravenor.domain.model.ib.DralaTorResult

internal class PointsComparator : Comparator<DralaTorResult> {

    override fun compare(o1: DralaTorResult, o2: DralaTorResult): Int {
        return compareValues(
            o1.points.toDouble(),
            o2.points.toDouble()
        )
    }
}
