/*
 * Renders the wallet link text with an inline info icon after it, all as a single Text. Tapping
 * anywhere on that Text, icon included, calls onClick. The colour follows the system dark theme,
 * as the shared secondary text does.
 */
package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import app.theme.AppTheme
import app.theme.Colors
import app.theme.fontSize16
import app.theme.bodyMediumStyle
import com.bravenor.R

class LinkTextLambda(private val onClick: () -> Unit) {
	@Composable
	operator fun invoke() {
		val text = buildAnnotatedString {
			append(stringResource(R.string.tx_details_m_wallet_link_text))
			append("   ")
			// This id must match the key in inlineContentMap below, or the placeholder gets no
			// content to draw.
			appendInlineContent("inline_image_id")
		}

		// The icon placeholder is a square whose width and height both use the theme's fontSize16
		// value, so its size tracks that typography setting.
		val iconSize = AppTheme.TypographyLocal.current.fontSize16
		val inlineContentMap = mapOf(
			"inline_image_id" to InlineTextContent(
				Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.TextCenter),
				ComposableSingletons.iconButtonLambda
			)
		)

		Text(
			text = text,
			modifier = Modifier.clickable { onClick() },
			inlineContent = inlineContentMap,
			style = AppTheme.TypographyLocal.current.bodyMediumStyle,
			color = if (isSystemInDarkTheme()) Colors.textSecondaryDark else Colors.textSecondaryLight
		)
	}
}
