package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class OnYesClickedAction(
    private val onSelectionChanged: (AccountState) -> Unit,
    private val answerState: MutableState<AccountState>,
) : Function0<Unit> {

    /**
     * Updates local state before notifying, so the YES item is shown selected even if the callback
     * throws.
     */
    override fun invoke() {
        val answer = AccountState.YES
        answerState.value = answer
        onSelectionChanged(answer)
    }
}
