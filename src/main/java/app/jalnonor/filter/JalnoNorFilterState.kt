/*
 * Immutable UI state for the filter screen: a progress flag, an optional date range with validity
 * flags, visibility and enablement toggles, and the account, country and date filter lists. It
 * starts in progress, with no dates and empty lists.
 */
package app.jalnonor.filter

import app.ui.forms.FilterItem
import java.time.ZonedDateTime

data class JalnoNorFilterState(

  val nrOfFilterItems: Int = 0,

  val isInProgress : Boolean = true,

  val startDate: ZonedDateTime? = null,

  val endDate: ZonedDateTime? = null,

  val isStartDateValid: Boolean = true,

  val isEndDateValid: Boolean = true,

  val isCustomDateLayoutVisible: Boolean = false,

  val isApplyFiltersButtonEnabled: Boolean = true,

  val accounts: List<FilterItem> = emptyList(),

  val countries: List<FilterItem> = emptyList(),

  val dates: List<FilterItem> = emptyList(),

  val isClientListVisible: Boolean = false,
)
