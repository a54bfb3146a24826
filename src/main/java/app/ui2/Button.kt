/*
 * Draws a full-width Material 3 button whose colors come from the app theme according to the
 * chosen style. The style picks a container and a content color, the disabled variants are those
 * same colors with reduced alpha, and only OUTLINED gets a border.
 */
package app.ui2

import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.TypographyLocal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.contrastLow
import app.theme.titleMediumStyle

/**
 * Compose button in primary, secondary or outlined style.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    onClick: () -> Unit,
) {
    // The container and content colors come from the app's composition-local palette, while the
    // outline border further down reads MaterialTheme.colorScheme instead.
    val colors = AppTheme.ColorsLocal.current

    // Container background colors
    val containerColor: Color = when (style) {
        ButtonStyle.PRIMARY -> colors.primary
        ButtonStyle.SECONDARY -> colors.contrastLow
        ButtonStyle.OUTLINED -> colors.surfaceVariant
    }
    val contentColor: Color = when (style) {
        ButtonStyle.PRIMARY -> colors.onPrimary
        ButtonStyle.SECONDARY -> colors.onSurface
        ButtonStyle.OUTLINED -> colors.onSurfaceVariant
    }

    // Disabled state: container and content at 35% opacity.
    // OUTLINED disabled: use outline at 12% opacity for the border.
    val disabledContainerColor = containerColor.copy(alpha = 0.35f)
    val disabledContentColor   = contentColor.copy(alpha = 0.35f)
    val borderColor = when (style) {
        ButtonStyle.OUTLINED -> {
            if (enabled) MaterialTheme.colorScheme.outline
            else MaterialTheme.colorScheme.outline.copy(alpha = 0.12f)
        }
        else -> null
    }
    // For PRIMARY and SECONDARY the border color is null, so buttonBorder is null and those
    // buttons draw no border. OUTLINED gets a 1dp solid stroke.
    val buttonBorder = borderColor?.let { BorderStroke(1.dp, SolidColor(it)) }

    // The qualified name picks the Material 3 Button rather than this function of the same name.
    // The caller's modifier is applied first, then a full width and a 56dp minimum height are
    // added.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
        border = buttonBorder,
    ) {
        // The label takes its color from the button's content color and its type style from the
        // theme's titleMediumStyle.
        Text(
            text = text,
            style = AppTheme.TypographyLocal.current.titleMediumStyle,
        )
    }
}
