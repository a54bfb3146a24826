/*
 * Renders a vertical list of BulletItem entries, with an optional centered header on top. Each row
 * shows a marker chosen by markerStyle, then the item's text drawn through renderLinkText. One
 * Column arrangement spaces the header and all rows evenly. Link taps from every row go to the
 * single onLinkClicked callback.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.bodyLargeStyle
import app.theme.bodyMediumStyle

@Composable
fun RenderList(
    modifier: Modifier,
    items: List<BulletItem>,
    header: String? = null,
    markerStyle: Loadable = Loadable.NUMBERED_RED_BACKGROUND,
    textStyle: TextStyle = TypographyLocal.current.bodyMediumStyle,
    color: Color = ColorsLocal.current.onSurface,
    spacing: Float = LocalPaddings.current.padding16.value,
    onLinkClicked: (String) -> Unit
) {
    // spacing is a plain Float that becomes dp here, so the default padding16.value keeps its
    // size. For example, 16f gives 16.dp gaps between the header and each row.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.dp)
    ) {
        header?.let {
            // The header ignores the textStyle and color parameters and always uses onSurface with
            // bodyLargeStyle.
            Text(
                text = it,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ColorsLocal.current.onSurface,
                style = TypographyLocal.current.bodyLargeStyle
            )
        }
        // An empty items list draws only the header, if there is one.
        items.forEachIndexed { index, item ->
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // 0: bullet, 1: "n." number, 2: number on a red circle
                when (markerStyle.ordinal) {
                    0 -> {
                        Text(
                            text = "\u2022",
                            color = ColorsLocal.current.onSurface,
                            style = TypographyLocal.current.bodyMediumStyle
                        )
                    }
                    1 -> {
                        // Numbers count from one: the third item (index 2) shows "3.".
                        Text(
                            text = "${index + 1}.",
                            color = ColorsLocal.current.onSurface,
                            style = TypographyLocal.current.bodyMediumStyle
                        )
                    }
                    2 -> {
                        // The 22dp circle is filled with the theme's primary color, and its digit
                        // uses onPrimary. The small bottom padding on the text shifts the digit
                        // upward inside the circle. In all three cases the marker keeps theme
                        // colors rather than the color parameter.
                        Box(
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .background(ColorsLocal.current.primary)
                        ) {
                            Text(
                                text = "${index + 1}",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(bottom = LocalPaddings.current.padding2),
                                color = ColorsLocal.current.onPrimary,
                                style = TypographyLocal.current.bodyMediumStyle
                            )
                        }
                    }
                    else -> {}
                }
                // Any other ordinal draws no marker, but this gap is still added, so the text
                // stays indented by padding8.
                Spacer(modifier = Modifier.width(LocalPaddings.current.padding8))
                // The row's text uses textStyle with color laid over its own color, so callers can
                // change either one without rebuilding the other.
                renderLinkText(
                    fullText = item.text,
                    linkText = item.link,
                    style = textStyle.copy(color = color),
                    onLinkClicked = { onLinkClicked(it) }
                )
            }
        }
    }
}
