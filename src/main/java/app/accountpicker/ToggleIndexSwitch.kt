/*
 * Inverts the shared checked state, then passes its fixed index to the callback, in the same order
 * as ToggleIndexAction.
 */
package app.accountpicker

import androidx.compose.runtime.MutableState

class ToggleIndexSwitch(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int,
    private val checkedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        checkedState.value = !checkedState.value
        onIndexSelected(index)
    }
}
