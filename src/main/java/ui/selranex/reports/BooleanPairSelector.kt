/*
 * Picks the start and end date validity flags from IbReportsState as one pair, start flag first.
 */
package ui.selranex.reports

import kotlin.Pair

class BooleanPairSelector : (IbReportsState) -> Pair<*, *> {
    override fun invoke(state: IbReportsState): Pair<*, *> = Pair(state.isStartDateValid, state.isEndDateValid)
    companion object { val SELECTOR = BooleanPairSelector() }
}
