package ui.selranex.reports

import kotlin.Pair

class BooleanPairSelector : (IbReportsState) -> Pair<*, *> {
    override fun invoke(p1: IbReportsState): Pair<*, *> = Pair(p1.isStartDateValid, p1.isEndDateValid)
    companion object { val SELECTOR = BooleanPairSelector() }
}
