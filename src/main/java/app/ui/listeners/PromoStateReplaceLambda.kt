/*
 * This state reducer ends loading, hides the no-results view and clears the selected size and
 * type, keeping the materials and the landing page; INSTANCE is the shared one-argument instance.
 */
package app.ui.listeners

import kotlin.jvm.internal.Lambda

class PromoStateReplaceLambda(arity: Int) : Lambda<FenteFenPromoImageState>(arity),
    (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState): FenteFenPromoImageState {
        return state.copy(isInProgress = false, isNoResultsViewVisible = false, selectedSize = null, selectedType = null)
    }

    companion object {
        @JvmField
        val INSTANCE = PromoStateReplaceLambda(1)
    }
}
