/*
 * Resets an account selection to AccountState.NO, writing the shared state before calling
 * onSelected so the callback sees the new value.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.ui2.AccountState

class SelectNoneAction(
    private val onSelected: (AccountState) -> Unit,
    private val selectionState: MutableState<AccountState>,
): () -> Unit {
    override fun invoke() {
        val noOp = AccountState.NO
        selectionState.value = noOp
        onSelected(noOp)
    }
}
