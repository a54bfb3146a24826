package app.document.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composes DocumentInfoMessage across the full width of the lazy list's parent.
 */
internal object IconContent : @Composable (LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(_this: LazyItemScope) {
        DocumentInfoMessage(modifier = with(_this) { Modifier.fillParentMaxWidth() })
    }
}
