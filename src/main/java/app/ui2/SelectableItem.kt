/*
 * Lays out a Material 3 radio button followed by an optional text label in a vertically centered
 * row. By default the radio button uses the theme's onSurface color whether selected or not. The
 * interaction source is remembered per call site, so it stays the same across recompositions.
 */
package app.ui2

import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.TypographyLocal

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * Row with a radio button and an optional label.
 */
@Composable
fun SelectableItem(
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    style: TextStyle = AppTheme.TypographyLocal.current.bodyLarge,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = AppTheme.ColorsLocal.current.onSurface,
        unselectedColor = AppTheme.ColorsLocal.current.onSurface
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // The caller's modifier goes on the row, so size or padding applies to the whole item and not
    // to the radio button alone.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the radio button handles clicks, so tapping the label does not call onClick.
        RadioButton(
            selected = selected,
            onClick = { onClick() },
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource
        )
        // When text is null, the row holds just the radio button.
        if (text != null) {
            Text(
                text = text,
                style = style
            )
        }
    }
}
