/*
 * Holds one name and account pair with its index and selected flag, and draws it through
 * showAccountRow.
 */
package app.accountpicker

import androidx.compose.runtime.Composable

class PairItemComposable(
    private val pair: Pair<String, String>,
    private val index: Int,
    private val selected: Boolean,
    private val onClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        showAccountRow(pair, index, selected, onClick)
    }
}
