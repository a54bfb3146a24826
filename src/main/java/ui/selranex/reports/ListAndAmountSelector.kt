package ui.selranex.reports

import kotlin.Pair

class ListAndAmountSelector : (IbReportsState) -> Pair<*, *> {
    /**
     * The list and the amount travel together, so one observer receives both.
     */
    override fun invoke(p1: IbReportsState): Pair<*, *> = Pair(p1.items, p1.commissionAmount)
    companion object { val SELECTOR = ListAndAmountSelector() }
}
