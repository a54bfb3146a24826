package ui.selranex.reports

import kotlin.Pair

class StringPairSelector : (IbReportsState) -> Pair<*, *> {
    /**
     * Both date strings travel together. Each is empty when its date is unset, because the pickers
     * store orEmpty().
     */
    override fun invoke(p1: IbReportsState): Pair<*, *> = Pair(p1.selectedStartDate, p1.selectedEndDate)
    companion object { val SELECTOR = StringPairSelector() }
}
