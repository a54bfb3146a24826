/*
 * Returns an index handler. The last item calls onLastItemSelected and sets selectedState true.
 * Any other index calls onIndexSelected and sets it false. With three items, only index 2 counts
 * as last.
 */
package app.ui.bankaccount

import androidx.compose.runtime.MutableState
import app.ui2.RadioItem

@Suppress("ktlint:standard:function-naming")
internal fun ItemIndex(
    onLastItemSelected: () -> Unit,
    onIndexSelected: (Int) -> Unit,
    items: List<RadioItem>,
    selectedState: MutableState<Boolean>,

    ) = { index: Int ->
    val isLastItem = index == items.lastIndex

    if (isLastItem) {
        onLastItemSelected()
        selectedState.value = true
    } else {
        onIndexSelected(index)
        selectedState.value = false

    }
}
