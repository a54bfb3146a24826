/*
 * Draws the row at a given index of the paired list and marks it selected only when that index
 * equals selectedIndex, so -1 marks none.
 */
package app.accountpicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListItemContent(
    private val items: List<Pair<String, String>>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        showAccountRow(items[index], index, selectedIndex == index, onSelect)
    }
}
