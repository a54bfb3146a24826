/*
 * Holds optional text and a color; invoking it draws that text in the color, or nothing when null.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TextContent(val token: Color, val value: String?) {
    @Composable
    operator fun invoke() {
        value?.let { Text(it, color = token) }
    }
}
