/*
 * Draws a full-width card on the surfaceVariant color with small shape and 16 padding, holding a
 * title row above a tappable text line. Title, subtitle and onInfoClicked go to TitleWithInfo. The
 * text line shows the current value or the placeholder, and taps on it call onClick.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.ShapesLocal

@Composable
fun LabeledTextField(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    text: MutableState<String?>,
    placeholder: String,
    onInfoClicked: (String, String?) -> Unit,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ShapesLocal.current.small,
        color = ColorsLocal.current.surfaceVariant
    ) {
        Column(
            modifier = Modifier.padding(LocalPaddings.current.padding16),
            horizontalAlignment = Alignment.Start
        ) {
            TitleWithInfo(title = title, link = subtitle, onInfoClicked = onInfoClicked)
            // Null and empty values both show the placeholder: "" shows placeholder, "abc" shows
            // "abc". The link still gets the raw value, which may be null or empty. Taps reach
            // onClick through both the clickable modifier and LinkText's own onClick.
            LinkText(
                modifier = Modifier
                    .padding(top = LocalPaddings.current.padding16)
                    .clickable { onClick() },
                text = text.value?.takeIf { it.isNotEmpty() } ?: placeholder,
                link = text.value,
                onClick = { onClick() }
            )
        }
    }
}
