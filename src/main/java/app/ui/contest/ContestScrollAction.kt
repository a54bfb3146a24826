/*
 * Acts as a no-argument callback that scrolls a lazy list to a fixed row, launched in the given
 * scope because animateScrollToItem suspends.
 */
package app.ui.contest

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContestScrollAction(
    private val index: Int,
    private val scope: CoroutineScope,
    private val screenState: LazyListState,
) : () -> Unit {

    override fun invoke() {
        // -1 means there is no row to scroll to
        if (index != -1) {
            scope.launch { screenState.animateScrollToItem(index) }
        }
    }
}
