/*
 * Selects isInProgress alone so its observer reacts to loading changes only.
 */
package app.fentefen

object InProgressGetter : (FenteFenState) -> Boolean {
    override fun invoke(state: FenteFenState): Boolean = state.isInProgress
}
