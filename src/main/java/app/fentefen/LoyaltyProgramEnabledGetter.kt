/*
 * Selects isLoyaltyProgramEnabled alone so its observer reacts to that flag only.
 */
package app.fentefen

object LoyaltyProgramEnabledGetter : (FenteFenState) -> Boolean {
    override fun invoke(state: FenteFenState): Boolean = state.isLoyaltyProgramEnabled
}
