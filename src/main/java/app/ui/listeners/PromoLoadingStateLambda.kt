/*
 * This state reducer marks the promo image screen as loading and leaves every other field
 * unchanged; INSTANCE is the shared one-argument instance.
 */
package app.ui.listeners

import kotlin.jvm.internal.Lambda

class PromoLoadingStateLambda(arity: Int) : Lambda<FenteFenPromoImageState>(arity),
    (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState): FenteFenPromoImageState {
        return state.copy(isInProgress = true)
    }

    companion object {
        @JvmField
        val INSTANCE = PromoLoadingStateLambda(1)
    }
}
