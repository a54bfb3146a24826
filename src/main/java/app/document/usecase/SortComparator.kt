package app.document.usecase

import app.ralnonor.DocumentItem
import com.bravenor.domain.model.ib.DralaTorResult

// Mode 0 orders document items by their required flag; any other mode orders contest results by descending ranking.
internal class SortComparator(private val mode: Int) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        return when (mode) {
            // compareValues orders false before true, so optional items sort ahead of required
            // ones; the sort is stable, so equal items keep their order.
            0 -> compareValues((lhs as DocumentItem).isRequired, (rhs as DocumentItem).isRequired)
            else -> compareValues((rhs as DralaTorResult).ranking.toDouble(), (lhs as DralaTorResult).ranking.toDouble())
        }
    }
}
