/*
 * Selects isLinkVisible alone so its observer reacts to that flag only.
 */
package app.fentefen

object LinkVisibleGetter : (FenteFenState) -> Boolean {
    override fun invoke(state: FenteFenState): Boolean = state.isLinkVisible
}
