/*
 * Holds optional text with its color and style. When invoked inside composition, it draws a Text
 * only if the text is non-null.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class StyledTextLine(
    val text: String?,
    val color: Color,
    val style: TextStyle
) {
    @Composable
    operator fun invoke() {
        // A null text emits nothing, so the slot it fills stays empty.
        text?.let { Text(it, color = color, style = style) }
    }
}
