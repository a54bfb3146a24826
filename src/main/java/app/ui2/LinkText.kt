/*
 * Renders a full-width, clickable row that looks like a read-only outlined text field. The main
 * text is the field value, the optional subtitle is its label, and the optional link is its
 * placeholder. Both are drawn through small composable holder objects. A trailing right-arrow icon
 * is always shown. Taps go to the surrounding Surface, not to the field, which ignores edits.
 */
package app.ui2

import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.ShapesLocal
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import app.theme.textSecondary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults

/**
 * The enabled flag defaults to false, so the field normally draws with its disabled colors. That
 * is why the disabled border, icon and text colors are set to match the enabled ones.
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    link: String? = null,
    text: String,
    color: Color = ColorsLocal.current.onSurface,
    subStyle: TextStyle = TypographyLocal.current.bodyLargeStyle,
    linkColor: Color = ColorsLocal.current.textSecondary,
    subtitle: String? = null,
    subColor: Color = ColorsLocal.current.textSecondary,
    style: TextStyle = TypographyLocal.current.bodyLargeStyle,
    iconColor: Color = ColorsLocal.current.onSurface,
    borderColor: Color = ColorsLocal.current.surfaceVariant,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // Remembering keyed on onClick keeps the same wrapper lambda across recompositions and makes a
    // new one only when a different onClick is passed.
    val handleClick = remember(onClick) {
        { onClick() }
    }

    // The Surface is transparent, so only the outlined field is visible. It owns the click and
    // ripple, with the same small shape as the field.
    Surface(
        onClick = handleClick,
        modifier = modifier.fillMaxWidth(),
        shape = ShapesLocal.current.small,
        color = Color.Transparent
    ) {
        // Read-only field; clicks are handled by the surrounding surface.
        OutlinedTextField(
            value = text,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true,
            textStyle = style.copy(color = color),
            label = { TextContent(subColor, subtitle)() },
            placeholder = { StyledTextLine(link, linkColor, subStyle)() },
            leadingIcon = null,
            trailingIcon = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
            shape = ShapesLocal.current.small,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = ColorsLocal.current.onSurface,
                focusedBorderColor = borderColor,
                unfocusedBorderColor = borderColor,
                disabledBorderColor = borderColor,
                focusedTrailingIconColor = iconColor,
                unfocusedTrailingIconColor = iconColor,
                disabledTrailingIconColor = iconColor,
                disabledTextColor = ColorsLocal.current.onSurface
            )
        )
    }
}
