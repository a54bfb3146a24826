package app.ui.listeners

import kotlin.jvm.internal.Lambda

class PromoErrorClearLambda(arity: Int) : Lambda<FenteFenPromoImageState>(arity),
    (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState): FenteFenPromoImageState {
        // Sets materials to null rather than an empty list and hides the no-results view.
        return state.copy(promoMaterials = null, isNoResultsViewVisible = false)
    }

    companion object {
        @JvmField
        val INSTANCE = PromoErrorClearLambda(1)
    }
}
