/*
 * Exposes the state's isNextEnabled flag, which is true once both client fields are non-blank.
 */
package solbeTec

internal object IsNextEnabledSelector : (PaTransferStep1State) -> Boolean {
    override fun invoke(state: PaTransferStep1State): Boolean = state.isNextEnabled
}
