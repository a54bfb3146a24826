/*
 * Holds the clients report filter choices as a mutable Parcelable with a default for every field,
 * so it can be passed as a navigation result. The date, amount and commission choices each form a
 * group of an id plus two bounds, and each group has its own clear method.
 */
package com.bravenor.ui.selranex.reports.clients.filter

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.time.ZonedDateTime

@Parcelize
@Keep
data class AppliedFilters(
    var nrOfFilterItems: Int = 0,
    var accountTypeIds: List<String> = emptyList(),
    var accountIds: List<String> = emptyList(),
    var countryIds: List<String> = emptyList(),
    var currencyIds: List<String> = emptyList(),
    var dateTypeId: String? = null,
    var startDate: ZonedDateTime? = null,
    var endDate: ZonedDateTime? = null,
    var volumeId: String? = null,
    var commissionId: String? = null,
    var minVolume: BigDecimal? = null,
    var maxVolume: BigDecimal? = null,
    var minCommission: BigDecimal? = null,
    var maxCommission: BigDecimal? = null
) : Parcelable {

    /** True when any filter is chosen, so there is something to reset. */
    val isValid: Boolean
        get() = nrOfFilterItems > 0

    /**
     * Clears only the date group and does not change nrOfFilterItems, so isValid keeps its
     * previous answer.
     */
    fun clearDateFilter() {
        dateTypeId = null
        startDate = null
        endDate = null
    }

    fun clearAmountFilter() {
        volumeId = null
        minVolume = null
        maxVolume = null
    }

    fun clearCommissionFilter() {
        commissionId = null
        minCommission = null
        maxCommission = null
    }
}
