package app.accountpicker

import x0.m0_2

/**
 * Same as ToggleIndexAction: it flips the checked state, then reports the index.
 */
class ToggleIndexSwitch(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int,
    private val checkedState: m0_2<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        checkedState.value = !checkedState.value
        onIndexSelected(index)
    }
}
