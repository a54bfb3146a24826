package app.document.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composes EmptyDocumentsMessage across the full width of the lazy list's parent.
 */
internal val IconContent: @Composable LazyItemScope.() -> Unit = {
    EmptyDocumentsMessage(modifier = Modifier.fillParentMaxWidth())
}
