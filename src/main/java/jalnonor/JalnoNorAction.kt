package jalnonor

import com.bravenor.domain.model.ib.JalnoNor
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

/**
 * One-off events of the IB income screen: open the filter screen with the current filters and
 * incomes, or report that the filters were cleared.
 */
sealed class JalnoNorAction {
    data class OpenFilter(val filters: AppliedFilters?, val items: Array<JalnoNor>) : JalnoNorAction()
    data object FilterCleared : JalnoNorAction()
}
