/*
 * Reads whether the reset button is visible from the history state, as a function object.
 */
package app.history.ui

object TransactionTypeSelector: (TransactionHistoryState) -> Boolean {
    override fun invoke(state: TransactionHistoryState): Boolean = state.isResetButtonVisible
}
