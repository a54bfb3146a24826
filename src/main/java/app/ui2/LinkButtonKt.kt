/*
 * Draws a full-width row with rounded top corners and square bottom corners, and places a single
 * LinkButtonItem inside it. The label, enabled state, validation error and click callback pass
 * straight through to that item.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.effects.elevated
import app.theme.DimensionsLocal
import app.theme.ElevationsLocal
import app.theme.PaddingsLocal

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    label: String,
    error: PaymentValidationError?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
            .elevated(ElevationsLocal.current.elevation)
            .background(DimensionsLocal.current.surfaceVariant)
            .padding(PaddingsLocal.current.padding16.dp)
    ) {
        LinkButtonItem(
            label = label,
            enabled = enabled,
            error = error,
            onClick = { onClick() }
        )
    }
}
