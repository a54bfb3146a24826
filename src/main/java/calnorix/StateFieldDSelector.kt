/*
 * Reads whether program selection is allowed in the current CalnoRixState.
 */
package calnorix

internal object StateFieldDSelector : (CalnoRixState) -> Boolean {
    override fun invoke(state: CalnoRixState): Boolean = state.isProgramSelectionEnabled
}
