/*
 * Exposes the state's isInProgress flag, which is raised during client validation.
 */
package solbeTec

internal object IsInProgressSelector : (PaTransferStep1State) -> Boolean {
    override fun invoke(state: PaTransferStep1State): Boolean = state.isInProgress
}
