/*
 * Draws the view-wallet section as one lazy list item, stretched to the full width of the list's
 * parent.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoadingItem(val onViewWalletClicked: () -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ViewWalletSection(with(itemScope) { Modifier.fillParentMaxWidth(1.0f) }, onViewWalletClicked)
    }
}
