/*
 * Selector that reads the in-progress flag from a PhoneChangeState.
 */
package app.phonechange

internal object IsInProgressSelector : (PhoneChangeState) -> Boolean {
    override fun invoke(state: PhoneChangeState): Boolean = state.isInProgress
}
