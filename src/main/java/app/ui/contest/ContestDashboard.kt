/*
 * Shows a contest leaderboard screen from a StateFlow of campaign state, and draws each
 * leaderboard row. ContestInfoSection collects the state and builds the text for rank, points and
 * drawdown. It passes that text, plus the index of the user's own entry, to UiState inside a
 * Scaffold whose top bar navigates back. A loader is drawn on top whenever the state is in
 * progress. PercentageRow draws one row: a gradient when selected, otherwise alternating stripes
 * by position.
 */
package app.ui.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import com.bravenor.R
import com.bravenor.ui.settings.campaigndashboard.contest.RcInfoDialogAction
import app.contest.viewmodel.ContestCampaignState
import app.document.ui.TopBarWithBackNavigation
import app.theme.Colors
import app.theme.Theme
import app.theme.labelMediumStyle
import app.theme.bodyMediumStyle
import app.theme.textSecondary
import app.ui2.LottieLoader
import ui.util.AppFormatters
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal
import java.util.Currency

@Composable
fun ContestInfoSection(
    state: StateFlow<ContestCampaignState>,
    onInfoClicked: RcInfoDialogAction,
    onBackClick: () -> Unit
) {
    // collectAsState recomposes this function on every emission, so all the values below are
    // recomputed from the latest state.
    val storeState by state.collectAsState()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val contestants = storeState.items
    val currentContest = storeState.contestCampaignInfo
    // The user's entry must match on both ranking and trading account name; with no match
    // indexOfFirst gives -1, which is passed on as selectedPosition.
    val index = contestants.indexOfFirst {
        it.ranking == currentContest?.ranking && it.name == storeState.tradingAccountName
    }
    // Disqualification overrides any ranking, and a missing current contest leaves the rank empty.
    val rank = if (storeState.isDisqualified) {
        stringResource(id = R.string.disqualified)
    } else {
        currentContest?.ranking?.toString().orEmpty()
    }
    // Missing drawdown values fall back to zero in GBP
    val drawdown = currentContest?.drawdown
    // The amount is built through its string form, so the BigDecimal holds the digits as printed.
    // For example, maxDrawdown 1250.5 with percentage 12 becomes the formatted amount followed by
    // " (12%)".
    val maxDrawdown = "${
        AppFormatters.formatCurrency(
            drawdown?.let { BigDecimal(it.maxDrawdown.toString()) } ?: BigDecimal.ZERO,
            currentContest?.currency ?: Currency.getInstance("GBP"), null
        )
    } (${drawdown?.maxDrawdownPercentage ?: 0}%)"
    // Built the same way as maxDrawdown, but from the current rather than the maximum values.
    val currentDrawdown = "${
        AppFormatters.formatCurrency(
            drawdown?.let { BigDecimal(it.currentDrawdown.toString()) } ?: BigDecimal.ZERO,
            currentContest?.currency ?: Currency.getInstance("GBP"), null
        )
    } (${drawdown?.currentDrawdownPercentage ?: 0}%)"
    // For example, points 7.5 becomes "7.5%", and null points give an empty string; the result is
    // passed to UiState as balance.
    val points = currentContest?.points?.let { "$it%" }.orEmpty()
    Scaffold(
        topBar = {
            TopBarWithBackNavigation(onBackClicked = onBackClick, useTertiary = false, title = currentContest?.name.orEmpty())
        },
    ) { paddings ->
        // Every derived string is computed here, before the call. UiState receives display-ready
        // text along with the list's selected index; it lies below the top bar.
        Column(Modifier.padding(paddings)) { UiState(
            storeState = storeState,
            onInfoClicked = onInfoClicked,
            ranking = rank,
            balance = points,
            maxDrawdown = maxDrawdown,
            currentDrawdown = currentDrawdown,
            selectedPosition = index,
            listState = listState,
            coroutineScope = coroutineScope
        ) }
    }
    // Placed after the Scaffold so it draws over the screen; isInProgress decides whether it
    // shows.
    LottieLoader(Modifier, storeState.isInProgress)
}

@Composable
internal fun PercentageRow(
    modifier: Modifier,
    rank: Int,
    countryName: String,
    percentage: Double,
    selected: Boolean,
    position: Int
) {
    // A negative rank is shown as disqualified; any other rank is put into the position string
    // resource.
    val rankString = if (rank < 0) {
        stringResource(id = R.string.disqualified)
    } else {
        stringResource(id = R.string.your_position_is, rank)
    }

    // Both branches return a Brush so one background call serves them; the unselected branch
    // repeats a single colour to make a flat gradient.
    val backgroundModifier = if (selected) {
        Brush.linearGradient(
            listOf(
                Colors.blue0A98FF,
                Colors.blue0D82D8
            )
        )
    } else {
        // Positions 0, 2, 4 get surfaceVariant and odd positions get background, giving striped
        // rows.
        val color =
            if (position % 2 == 0) Theme.colors.surfaceVariant else Theme.colors.background
        Brush.linearGradient(
            listOf(
                color,
                color
            )
        )
    }

    // The selected row uses onPrimary so text stays readable on the blue gradient.
    val color = if (selected) Theme.colors.onPrimary else Theme.colors.onSurfaceVariant

    Row(
        modifier
            .fillMaxWidth()
            .background(backgroundModifier, Theme.shapes.small)
            .padding(Theme.paddings.large, Theme.paddings.xlarge),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = rankString,
            color = color,
            style = Theme.typography.labelMediumStyle
        )
        // The weighted spacer pushes the name and percentage column to the far end of the row.
        Spacer(Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.spacedBy(Theme.paddings.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = countryName,
                color = color,
                style = Theme.typography.labelMediumStyle,
            )
            Row {
                Text(
                    text = stringResource(id = 2131951837),
                    color = Theme.colors.textSecondary,
                    style = Theme.typography.bodyMediumStyle
                )
                Spacer(Modifier.width(Theme.paddings.small))
                // The Double is printed with its default string form, so 3.0 shows as "3.0%".
                Text(
                    text = "$percentage%",
                    color = color,
                    style = Theme.typography.bodyMediumStyle
                )
            }
        }
    }
}
