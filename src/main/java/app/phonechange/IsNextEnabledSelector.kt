/*
 * Selector that reads the next-enabled flag from a PhoneChangeState.
 */
package app.phonechange

internal object IsNextEnabledSelector : (PhoneChangeState) -> Boolean {
    override fun invoke(state: PhoneChangeState): Boolean = state.isNextEnabled
}
