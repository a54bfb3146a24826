package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit

/**
 * Holds arguments for MisaLioUiState.BulletItem; changedFlags is stored but not forwarded.
 */
class BulletItemLambda(
    val modifier: Modifier,
    val leadingIcon: String,
    val title: PaymentValidationError,
    val value: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        MisaLioUiState.BulletItem(modifier, leadingIcon, title, value, onClick)
    }
}
