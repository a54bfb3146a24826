/*
 * Click handler for the second choice: it sets the shared answer to YES first, then reports it to
 * onSelectionChanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class OnYesClickedAction(
    private val onSelectionChanged: (AccountState) -> Unit,
    private val answerState: MutableState<AccountState>,
) : () -> Unit {

    override fun invoke() {
        val answer = AccountState.YES
        answerState.value = answer
        onSelectionChanged(answer)
    }
}
