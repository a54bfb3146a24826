package app.ui.listeners

import kotlin.jvm.internal.Lambda

class PromoStateResetLambda(arity: Int) : Lambda<FenteFenPromoImageState>(arity),
    (FenteFenPromoImageState) -> FenteFenPromoImageState {
    /**
     * Marks the state empty and failed, dropping any materials shown before.
     */
    override fun invoke(state: FenteFenPromoImageState): FenteFenPromoImageState {
        return state.copy(isEmpty = true, materials = emptyList(), hasError = true)
    }

    companion object {
        /**
         * A single shared instance serves every caller, since the function keeps no state.
         */
        @JvmField
        val INSTANCE = PromoStateResetLambda(1)
    }
}
