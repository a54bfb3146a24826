/*
 * Runs one of several callbacks chosen by an integer kind. Each branch casts the argument and the
 * stored target to the types it expects, so a wrong type throws ClassCastException. Kind 0 reduces
 * promo state. Kind 1 applies a date picker's choice as the income filter start. Kind 2 forwards a
 * URL as a navigation action. Kind 3 returns the target. Any other kind does nothing.
 */
package app.ib.promo

import app.notification.list.NotificationAction
import app.notification.list.NotificationListFragment
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import ui.util.toZonedDateTime

/**
 * Shared single-argument callback; [kind] selects the behaviour applied with [target].
 */
class IncomeFilterLambda(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Code selection is enabled only when the view model has more than one category
                // name; with one or none the flag is false.
                return (p0 as FenteFenPromoState).copy(
                    selectedIbCode = (target as IbPromoMaterialViewModel).selectedCode,
                    isIbCodeSelectionEnabled = target.categoryNames.size > 1
                )
            }
            1 -> {
                val safeSelection = p0 as com.google.android.material.datepicker.MaterialDatePicker<*>
                val fragment = target as JalnoNorFilterFragment
                val selection = safeSelection.selection as Long?
                if (selection != null) {
                    with(fragment.viewModel) {
                        val selectedDate = selection.toZonedDateTime()
                        val endDate = appliedFilters.endDate
                        // True when either date is missing or the picked start is on or before the
                        // current end; start day 5 against end day 5 gives true, day 6 gives
                        // false.
                        isFirstLoad =
                            selectedDate == null || endDate == null || selectedDate.isBefore(
                                endDate
                            ) || selectedDate.isEqual(endDate)
                        isRefreshing = true
                        appliedFilters.startDate = selectedDate
                        updateFilterCount()
                    }
                }
                return Unit
            }
            2 -> {
                val safeUrl = p0 as String
                (target as NotificationListFragment).viewModel.sendAction(
                    NotificationAction.NavigateToUrl(safeUrl)
                )
                return Unit
            }
            3 -> {
                (p0 as Number).toInt()
                return target
            }
            else -> return Unit
        }
    }
}
