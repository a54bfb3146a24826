/*
 * Selects isIbProgramSelectionEnabled alone so its observer reacts to that flag only.
 */
package app.fentefen

object IbProgramSelectionEnabledGetter : (FenteFenState) -> Boolean {
    override fun invoke(state: FenteFenState): Boolean = state.isIbProgramSelectionEnabled
}
