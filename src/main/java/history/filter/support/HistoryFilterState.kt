/*
 * Immutable snapshot of the history filter screen: the date range, validity and visibility flags,
 * and one FilterItem list per filter category.
 */
package history.filter.support

import java.time.ZonedDateTime

/**
 * By default there are no items and every list is empty, all inputs are valid, both custom layouts
 * are hidden and the apply button is enabled.
 */
data class HistoryFilterState(
    val nrOfItems: Int = 0,

    val startDate: ZonedDateTime? = null,
    val endDate: ZonedDateTime? = null,

    val isStartDateValid: Boolean = true,
    val isEndDateValid: Boolean = true,

    val isMinAmountValid: Boolean = true,
    val isMaxAmountValid: Boolean = true,

    val isCustomDateLayoutVisible: Boolean = false,
    val isCustomAmountLayoutVisible: Boolean = false,

    val isApplyFiltersButtonEnabled: Boolean = true,

    val walletFilters: List<FilterItem> = emptyList(),
    val accountFilters: List<FilterItem> = emptyList(),
    val typeFilters: List<FilterItem> = emptyList(),
    val transactionStateFilters: List<FilterItem> = emptyList(),
    val dateFilters: List<FilterItem> = emptyList(),
    val amountFilters: List<FilterItem> = emptyList(),
    val platformFilters: List<FilterItem> = emptyList(),
)
