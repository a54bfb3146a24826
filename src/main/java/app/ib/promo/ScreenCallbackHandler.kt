package app.ib.promo

import ui.util.StateObserverScope

/** Connects each part of [FenteFenPromoState] to the views that show it. */
class ScreenCallbackHandler(
    val fragment: IbPromoMaterialsFragment,
) : (StateObserverScope) -> Unit {
    /**
     * Each selector feeds one collector, so a view is updated only when its own slice of the state
     * changes.
     */
    override fun invoke(scope: StateObserverScope) {
        with(scope) {
            collect(select(InProgressGetter), InProgressCollector(fragment))
            collect(select(SelectedLanguageGetter), ViewStateCollector(fragment))
            collect(select(IbCodeStateMapper), IbStateCollector(fragment))
            collect(select(PromoStateTripleMapper), LandingPagesCollector(fragment))
        }
    }
}
