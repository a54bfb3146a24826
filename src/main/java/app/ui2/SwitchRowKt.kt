/*
 * Draws a checkbox followed by a label in a full-width row and reports each toggle to
 * onCheckedChanged. The label is plain text, or, when link is given, interactive-coloured text
 * whose tap goes to onLinkClicked instead of toggling the box.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyMediumStyle
import app.theme.textInteractive

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TypographyLocal.current.bodyMediumStyle,
    checked: Boolean,
    link: String? = null,
    onLinkClicked: (String) -> Unit = {},
    onCheckedChanged: (Boolean) -> Unit,
) {
    // The state is seeded from checked and seeded again whenever checked changes, so the box
    // shows its own toggles and follows the caller's value.
    val switchState = remember(checked) { mutableStateOf(checked) }
    // Checked and unchecked states share the onSurface colour, and the checkmark uses
    // inverseOnSurface so it contrasts with the filled box.
    val colors = CheckboxDefaults.colors(
        checkedColor = ColorsLocal.current.onSurface,
        uncheckedColor = ColorsLocal.current.onSurface,
        checkmarkColor = ColorsLocal.current.inverseOnSurface,
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalPaddings.current.padding8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The local state is written before the callback, so the box flips at once even if the
        // caller never passes a new checked value.
        Checkbox(
            checked = switchState.value,
            onCheckedChange = {
                switchState.value = it
                onCheckedChanged.invoke(it)
            },
            colors = colors
        )

        // Only the checkbox toggles the check state, so tapping a linked label opens the link and
        // leaves the check state unchanged.
        if (link != null) {
            Text(
                modifier = Modifier
                    .padding(top = LocalPaddings.current.padding16)
                    .clickable { onLinkClicked(link) },
                color = ColorsLocal.current.textInteractive,
                text = text,
                style = style,
            )

        } else {
            // Without a link the label has no click handler, so tapping it does nothing.
            Text(
                modifier = Modifier.padding(top = LocalPaddings.current.padding16),
                color = ColorsLocal.current.onSurface,
                text = text,
                style = style,
            )
        }
    }
}
