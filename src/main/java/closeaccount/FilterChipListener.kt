/*
 * Handles two unrelated events: a toolbar menu click on the close account screen and a date chip
 * change on the history filter screen. Each method casts the stored fragment to the type it needs,
 * so each listener works only when that fragment is the one passed in. Any other fragment causes a
 * ClassCastException.
 */
package closeaccount

import com.bravenor.R
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravenor.ui.history.filter.DateRangePreset
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment

/**
 * Listeners for the close account toolbar menu and the history filter date chips.
 *
 * @param fragment The fragment, to which the listeners will belong.
 */
class FilterChipListener(
    private val fragment: Fragment
) : Toolbar.OnMenuItemClickListener, ChipGroup.OnCheckedStateChangeListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = fragment as CloseAccountFragment
        // A null or unknown item id returns false, so the event is not consumed. contact_support
        // is always consumed, even when no user has loaded yet and nothing is sent.
        return when (item?.itemId) {
            R.id.contact_support -> {
                with(fragment.viewModel) {
                    user?.let { user ->
                        sendAction(
                            CloseAccountAction.NavigateToLiveChat(
                                visitorName = user.fullName,
                                visitorEmail = user.email.orEmpty(),
                                groupId = user.legalEntity.liveChatGroupId
                            )
                        )
                    }
                }
                true
            }
            else -> false
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val fragment = fragment as HistoryFilterFragment
        val newChip = group.findViewById<Chip>(checkedIds.first())
        fragment.viewModel.apply {
            // A chip that is already selected clears the date filter. Otherwise its tag becomes
            // the date type id, and when the tag matches one of the listed presets, that preset's
            // start and end dates are copied.
            val isSelected = newChip.isSelected
            val typeId = newChip.tag as String
            if (!isSelected) {
                appliedFilters.dateTypeId = typeId
                listOf(
                    DateRangePreset.TODAY,
                    DateRangePreset.YESTERDAY,
                    DateRangePreset.LAST_7_DAYS,
                    DateRangePreset.THIS_MONTH,
                    DateRangePreset.CUSTOM
                ).find { it.id == typeId }?.let { preset ->
                    appliedFilters.startDate = preset.startDate
                    appliedFilters.endDate = preset.endDate
                }
            } else { // Clear selection.
                appliedFilters.clearDateFilter()
            }
            updateDateFilters()

            // Runs after the dates are set or cleared, so it checks the new range. Both validity
            // flags take this single result.
            startDateValid = HistoryFilterViewModel.isDateRangeValid(
                startDate = appliedFilters.startDate,
                endDate = appliedFilters.endDate
            )
            endDateValid = startDateValid
            updateFilterState()
            if (appliedFilters.dateTypeId == DateRangePreset.CUSTOM.id) {
                sendAction(HistoryFilterAction.FocusMinAmount)
            }
        }
    }
}
