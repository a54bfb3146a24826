/*
 * Supplies a lazy-list item body that draws InfoText across the full width of the parent list.
 */
package app.ui.bankdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object ItemContentLambda {

    @Composable
    operator fun invoke(it: LazyItemScope) {
        // fillParentMaxWidth is only available inside LazyItemScope, which is why the scope is
        // entered with with.
        with(it) {
            InfoText(modifier = Modifier.fillParentMaxWidth())
        }
    }
}
