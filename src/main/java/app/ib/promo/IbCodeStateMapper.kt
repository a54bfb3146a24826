/*
 * Projects the state onto the IB code slice that IbStateCollector displays.
 */
package app.ib.promo

object IbCodeStateMapper : (FenteFenPromoState) -> Pair<String?, Boolean> {
        override fun invoke(state: FenteFenPromoState) = with(state) { selectedIbCode to isIbCodeSelectionEnabled }
    }
