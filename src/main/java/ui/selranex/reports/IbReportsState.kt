/*
 * Immutable UI state for the IB reports screen: commission totals, wallet items, the chosen range
 * index, formatted start and end dates and their validity flags.
 */
package ui.selranex.reports

import com.bravenor.domain.model.wallet.Wallet
import java.math.BigDecimal

data class IbReportsState(
    val commissionAmount: BigDecimal,
    val commissionVolume: BigDecimal,
    val items: List<Wallet>?,
    val selectedDateRangeIndex: Int,
    val selectedStartDate: String?,
    val selectedEndDate: String?,
    val isStartDateValid: Boolean,
    val isEndDateValid: Boolean,
) {
    /**
     * The empty state has zero totals, null items, range index 0, no selected dates, and both
     * dates marked valid.
     */
    constructor() : this(
        commissionAmount = BigDecimal.ZERO,
        commissionVolume = BigDecimal.ZERO,
        items = null,
        selectedDateRangeIndex = 0,
        selectedStartDate = null,
        selectedEndDate = null,
        isStartDateValid = true,
        isEndDateValid = true,
    )
}
