package app.document.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composes DocumentWarningMessage across the full width of the lazy list's parent.
 */
internal object ItemContent : @Composable (LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(_this: LazyItemScope) {
        DocumentWarningMessage(modifier = with(_this) { Modifier.fillParentMaxWidth() })
    }
}
