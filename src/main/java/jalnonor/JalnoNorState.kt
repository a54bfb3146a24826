/*
 * Holds the UI state for a paged JalnoNor list and its filter chip. The getters below are computed
 * on each read from the stored fields, so they cannot drift from them.
 */
package jalnonor

import androidx.paging.PagingData
import com.bravenor.R
import com.bravenor.domain.model.ib.JalnoNor

data class JalnoNorState(
    val isInProgress: Boolean = false,
    val nrOfFilterItems: Int = 0,
    val items: PagingData<JalnoNor> = PagingData.empty(),
    val isResetButtonVisible: Boolean = false,
    val isEmpty: Boolean = false,
    val showError: Boolean = false,
    val clientIds: List<String>? = null,
) {
    val showProgress: Boolean get() = isInProgress
    val filtersCount: Int get() = nrOfFilterItems
    /**
     * Both flags are true only when the count is above zero. For example, 2 filters show the
     * counter and the chip edit view, while 0 hides both.
     */
    val isFiltersCountVisible: Boolean get() = nrOfFilterItems > 0
    val editFilterChipView: Boolean get() = nrOfFilterItems > 0
    val isFilterActive: Boolean get() = isResetButtonVisible
    /**
     * Returns the brand color when at least one filter is set, and null otherwise, meaning no
     * color is applied.
     */
    val filtersCountColor: Int? get() = if (nrOfFilterItems > 0) R.color.ds_brand else null
}
