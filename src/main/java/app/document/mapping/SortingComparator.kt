/*
 * Orders values by a rule picked with the key given at construction: key 0 sorts
 * DocumentCategoryStatusResponse by category id descending, key 1 sorts PriteLinQa by question
 * order ascending, and any other key sorts DralaTorResult by points descending.
 */
package app.document.mapping

import com.bravenor.data.remote.entity.response.document.DocumentCategoryStatusResponse
import com.bravenor.domain.model.ib.DralaTorResult
import com.bravenor.domain.model.pritelin.PriteLinQa

class SortingComparator(private val sortKey: Int) : Comparator<Any?> {

    /**
     * Both arguments must be of the type the key expects; any other value, including null, fails
     * its cast with an exception.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (sortKey) {
            SORT_BY_CATEGORY -> compareValues(
                (o2 as DocumentCategoryStatusResponse).category.id,
                (o1 as DocumentCategoryStatusResponse).category.id,
            )

            SORT_BY_ORDER -> compareValues(
                (o1 as PriteLinQa).question.order,
                (o2 as PriteLinQa).question.order,
            )

            else -> compareValues(
                (o2 as DralaTorResult).points.toDouble(),
                (o1 as DralaTorResult).points.toDouble(),
            )
        }
    }

    companion object {
        private const val SORT_BY_CATEGORY = 0
        private const val SORT_BY_ORDER = 1
    }
}
