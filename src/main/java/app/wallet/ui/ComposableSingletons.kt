/*
 * Holds two composable lambdas as shared single instances. secondaryTextLambda shows the
 * empty-list deposit recommendation in a secondary text colour picked by the system dark theme.
 * iconButtonLambda draws the info icon. LinkTextLambda uses iconButtonLambda as inline content;
 * its String parameter fits the signature InlineTextContent expects and is ignored.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.Colors
import app.theme.bodyMediumStyle
import com.bravenor.R

object ComposableSingletons {
	val secondaryTextLambda: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.wallet_dashboard_state_empty_list_message_deposit_recommendation),
			color = if (isSystemInDarkTheme()) Colors.textSecondaryDark else Colors.textSecondaryLight,
			style = AppTheme.TypographyLocal.current.bodyMediumStyle
		)
	}

	val iconButtonLambda: @Composable (String) -> Unit = {
		Image(
			painterResource(R.drawable.ic_info),
			stringResource(R.string.icon_accessibility_description)
		)
	}
}
