/*
 * Reads the in-progress flag from CalnoRixState; it drives the registration loading view.
 */
package calnorix

internal object StateFieldASelector : (CalnoRixState) -> Boolean {
    override fun invoke(state: CalnoRixState): Boolean = state.isInProgress
}
