/*
 * Lazy-list item content showing DocumentWarningMessage stretched to the full width of the list's
 * parent.
 */
package app.document.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ItemContent: @Composable LazyItemScope.() -> Unit = {
    DocumentWarningMessage(modifier = Modifier.fillParentMaxWidth())
}
