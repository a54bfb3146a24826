/*
 * A zero-argument function that writes its fixed index into the shared state, then passes the same
 * index to onSelected.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState

class SelectIndexAction(
    private val index: Int,
    private val onSelected: (Int) -> Unit,
    private val state: MutableIntState
) : () -> Unit {

    override fun invoke() {
        state.intValue = index
        onSelected.invoke(index)
    }
}
