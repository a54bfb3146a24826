/*
 * Selects isPromoMaterialsVisible alone so its observer reacts to that flag only.
 */
package app.fentefen

object PromoMaterialsVisibleGetter : (FenteFenState) -> Boolean {
    override fun invoke(state: FenteFenState): Boolean = state.isPromoMaterialsVisible
}
