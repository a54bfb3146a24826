/*
 * Picks selectedStartDate and selectedEndDate from IbReportsState as one pair, start date first.
 */
package ui.selranex.reports

import kotlin.Pair

class StringPairSelector : (IbReportsState) -> Pair<*, *> {
    override fun invoke(state: IbReportsState): Pair<*, *> = Pair(state.selectedStartDate, state.selectedEndDate)
    companion object { val SELECTOR = StringPairSelector() }
}
