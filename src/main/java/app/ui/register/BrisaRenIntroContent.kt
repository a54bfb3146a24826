/*
 * Renders the intro screen's description as a Compose bullet list. Three localized strings are
 * read through the fragment, wrapped as BulletItem entries and handed to RenderList. The list uses
 * dotted markers, the theme's body text and padding24 spacing on a surface-coloured rectangle.
 */
package app.ui.register

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui2.BulletItem
import app.ui2.Loadable
import app.ui2.RenderList
import com.bravenor.R
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import app.theme.AppTheme
import app.theme.bodyLargeStyle

@Composable
fun BrisaRenIntroContent(fragment: BrisaRenIntroFragment) {
    val modifier = Modifier.background(AppTheme.colors.surface, RectangleShape)
    val introFragment = fragment
    // The three intro detail strings become plain bullets.
    val items =
        listOf(
            BulletItem(text = introFragment.getString(R.string.brisaRenIntroDetails1)),
            BulletItem(text = introFragment.getString(R.string.brisaRenIntroDetails2)),
            BulletItem(text = introFragment.getString(R.string.brisaRenIntroDetails3)),
        )
    // Link taps inside the bullets go to NoOpStringCallback, so they do nothing.
    RenderList(
        modifier = modifier,
        items = items,
        markerStyle = Loadable.DOTTED,
        textStyle = AppTheme.typography.bodyLargeStyle,
        spacing = AppTheme.paddings.padding24.value,
        onLinkClicked = NoOpStringCallback,
    )
}
