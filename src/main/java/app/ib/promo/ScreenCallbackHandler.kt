/*
 * Wires the state to the fragment's views: each observe call pairs a mapper that picks a slice of
 * FenteFenPromoState with a collector that writes that slice to the views.
 */
package app.ib.promo

import ui.util.StateObserverScope

/** Connects each part of [FenteFenPromoState] to the views that show it. */
class ScreenCallbackHandler(
    val fragment: IbPromoMaterialsFragment,
) : (StateObserverScope) -> Unit {
    override fun invoke(scope: StateObserverScope) {
        with(scope) {
            observe(mapState(ItemSelector), LoadingChangedHandler(fragment))
            observe(mapState(SelectedLanguageGetter), ViewStateCollector(fragment))
            observe(mapState(IbCodeStateMapper), IbStateCollector(fragment))
            observe(mapState(PromoStateTripleMapper), LandingPagesCollector(fragment))
        }
    }
}
