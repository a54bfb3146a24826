/*
 * Reads whether the history state is in progress, as a function object.
 */
package app.history.ui

object TransactionItemSelector: (TransactionHistoryState) -> Boolean {
    override fun invoke(state: TransactionHistoryState): Boolean = state.isInProgress
}
