/*
 * Draws the wallet section as a full-width column on the theme background. It holds an icon, a
 * title and a link text that calls onViewWalletClicked. Theme paddings set the gaps: titleSpacing
 * after the icon and linkSpacing before the link.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.Colors
import app.theme.PaddingsLocal
import app.theme.bodyLargeStyle
import app.ui2.icon
import app.theme.textPrimary
import app.ui2.renderLinkText
import com.bravenor.R

@Composable
internal fun ViewWalletSection(
	modifier: Modifier,
	onViewWalletClicked: () -> Unit
) {
	// The caller's modifier comes first in the chain, so its settings apply before full width and
	// the background.
	Column(
		modifier = modifier
			.fillMaxWidth()
			.background(AppTheme.ColorsLocal.current.background, RectangleShape)
	) {
		icon(Modifier, stringResource(R.string.wallet_dashboard_yw_section_description_title))
		Spacer(modifier = Modifier.height(PaddingsLocal.LocalPaddings.current.titleSpacing))
		Text(
			text = stringResource(R.string.wallet_dashboard_yw_section_description_title),
			color = AppTheme.ColorsLocal.current.textPrimary,
			style = AppTheme.TypographyLocal.current.bodyLargeStyle
		)
		Spacer(modifier = Modifier.height(PaddingsLocal.LocalPaddings.current.linkSpacing))
		val linkText = stringResource(R.string.wallet_dashboard_go_to_m_wallet_link_text)
		// The same string is passed as both fullText and linkText.
		renderLinkText(
			fullText = linkText,
			linkText = linkText,
			onLinkClicked = { onViewWalletClicked() }
		)
	}
}
