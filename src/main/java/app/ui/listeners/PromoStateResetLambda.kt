/*
 * This reducer switches the promo image state to its empty-result view; it leaves isInProgress as
 * it was, so clearing the loading flag has to happen elsewhere.
 */
package app.ui.listeners

import kotlin.jvm.internal.Lambda

class PromoStateResetLambda(arity: Int) : Lambda<FenteFenPromoImageState>(arity),
    (FenteFenPromoImageState) -> FenteFenPromoImageState {
    /**
     * Shows the no-results view, dropping any materials shown before.
     */
    override fun invoke(state: FenteFenPromoImageState): FenteFenPromoImageState {
        return state.copy(isNoResultsViewVisible = true, promoMaterials = emptyList())
    }

    companion object {
        @JvmField
        val INSTANCE = PromoStateResetLambda(1)
    }
}
