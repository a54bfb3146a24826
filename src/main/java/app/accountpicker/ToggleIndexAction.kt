/*
 * Click action that flips the shared checked state first and then reports its index, so the
 * callback runs after the new value is set.
 */
package app.accountpicker

import androidx.compose.runtime.MutableState

class ToggleIndexAction(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int,
    private val checkedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        checkedState.value = !checkedState.value
        onIndexSelected(
            index
        )
    }
}
