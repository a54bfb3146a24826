/*
 * Handles the date range sheet result by turning the chosen index into a DateRange, then updating
 * the view model's period, its state and its selected period.
 */
package ui.selranex.reports

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog.SingleChoiceResult

internal class DateRangeSelectedLambda(
    private val fragment: BrisaRenPageFragment,
) : Function1<SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceResult) {
        // Any other kind of SingleChoiceResult is ignored.
        if (result is SingleChoiceResult.SingleChoiceChecked) {
            val index = result.selectedIndex
            // The match uses DateRange.index, not the position in this array; an index that
            // matches no entry gives null, and nothing changes.
            val selectedRange =
                arrayOf(
                    DateRange.THIS_MONTH,
                    DateRange.LAST_MONTH,
                    DateRange.THIS_YEAR,
                    DateRange.LAST_YEAR,
                    DateRange.CUSTOM,
                ).firstOrNull { it.index == index }
            selectedRange?.let {
                // The period is stored first, then StateActionMapper case 0 copies the range's
                // index into selectedDateRangeIndex, and only then is selectPeriod called.
                fragment.viewModel.apply {
                    period = it
                    setState { StateActionMapper(0, it)(this) as IbReportsState }
                    selectPeriod(it)
                }
            }
        }
    }
}
