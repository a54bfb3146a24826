/*
 * Shows a screen with scrollable message text above a bottom panel holding a deposit button and a
 * close button. Both buttons pass their clicks straight to the two action parameters. The screen
 * keeps no state of its own, so the caller decides what deposit and close do.
 */
package app.campaign.success

import com.bravenor.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Theme
import app.ui2.Button
import app.ui2.ButtonStyle
import androidx.compose.foundation.isSystemInDarkTheme
import app.theme.Colors
import app.theme.bodyMediumStyle
import app.theme.largeHeadingStyle
import com.bravenor.ui.dashboard.account.success.DepositSubmitAction
import com.bravenor.ui.dashboard.account.success.NavigateToAccountsAction

@Composable
fun CampaignSuccessScreen(
    onDepositNowButtonClickListener: DepositSubmitAction,
    onCloseButtonClickListener: NavigateToAccountsAction,
) {
    // The Scaffold content padding (it) is applied on the outer column, so the content stays clear
    // of any space the Scaffold reserves.
    Scaffold {
        // SpaceBetween and the weighted inner column together keep the button panel at the bottom
        // while the text uses the rest of the height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .background(color = Theme.colors.background, shape = RectangleShape),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives this column all the height the button panel leaves free. The
            // padding comes before verticalScroll, so it surrounds the scrolling area and does not
            // scroll with the text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = Theme.paddings.medium,
                        top = Theme.paddings.large,
                        end = Theme.paddings.medium,
                        bottom = Theme.paddings.medium
                    )
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.camp_deposit_success),
                    modifier = Modifier.padding(horizontal = Theme.paddings.small),
                    style = Theme.typography.largeHeadingStyle
                )

                Spacer(modifier = Modifier.height(Theme.paddings.xlarge))

                Text(
                    text = stringResource(id = R.string.camp_deposit_success_instruction),
                    modifier = Modifier.padding(horizontal = Theme.paddings.small),
                    color = if (isSystemInDarkTheme()) {
                        Colors.textSecondaryDark
                    } else {
                        Colors.textSecondaryLight
                    },
                    style = Theme.typography.bodyMediumStyle
                )

                // This trailing spacer keeps a gap between the end of the scrolled text and the
                // button panel.
                Spacer(modifier = Modifier.height(Theme.paddings.xlarge))
            }

            // Clipping comes before the background, so the rectangular background is cut to the
            // rounded top corners while the bottom corners stay square.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                    .background(color = Theme.colors.background, shape = RectangleShape)
                    .padding(Theme.paddings.medium)
            ) {
                Button(
                    text = stringResource(id = R.string.deposit_now),
                    onClick = onDepositNowButtonClickListener
                )
                Spacer(modifier = Modifier.height(Theme.paddings.medium))

                // Only this button sets a style (SECONDARY). The deposit button above takes
                // Button's default.
                Button(
                    text = stringResource(id = R.string.close),
                    onClick = onCloseButtonClickListener,
                    style = ButtonStyle.SECONDARY
                )
            }
        }
    }
}
