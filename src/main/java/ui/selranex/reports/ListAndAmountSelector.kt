/*
 * Picks the report items and commissionAmount from IbReportsState as one pair, items first.
 */
package ui.selranex.reports

import kotlin.Pair

class ListAndAmountSelector : (IbReportsState) -> Pair<*, *> {
    override fun invoke(state: IbReportsState): Pair<*, *> = Pair(state.items, state.commissionAmount)
    companion object { val SELECTOR = ListAndAmountSelector() }
}
