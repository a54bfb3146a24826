package app.ui.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.contest.viewmodel.ContestCampaignState
import app.theme.Theme
import app.theme.contrastLow
import app.ui2.Button
import app.ui2.ButtonStyle
import app.ui2.ListItem
import com.bravenor.ui.settings.campaigndashboard.contest.RcInfoDialogAction
import kotlinx.coroutines.CoroutineScope

/**
 * The contest screen under its top bar: five detail rows, each with an info button that opens the
 * row's title and explanation, heading the leaderboard that fills the free height, and a button that
 * scrolls the leaderboard to the user's own row.
 */
@Composable
internal fun UiState(
    storeState: ContestCampaignState,
    onInfoClicked: RcInfoDialogAction,
    ranking: String,
    balance: String,
    maxDrawdown: String,
    currentDrawdown: String,
    selectedPosition: Int,
    listState: LazyListState,
    coroutineScope: CoroutineScope,
) {
    val rowColor = Theme.colors.contrastLow
    Column(Modifier.fillMaxSize().background(Theme.colors.background)) {
        // The detail rows head the leaderboard and scroll with it, so a short screen still shows both.
        LazyColumn(Modifier.fillMaxWidth().weight(1f), state = listState) {
            item {
                Column(
                    Modifier.fillMaxWidth().padding(Theme.paddings.medium).padding(bottom = Theme.paddings.medium),
                    verticalArrangement = Arrangement.spacedBy(Theme.paddings.small),
                ) {
                    ListItem(
                        actionIcon = 2131230973, title = stringResource(2131951834), description = ranking,
                        backgroundColor = rowColor, onActionClick = { onInfoClicked(2131951834, 2131951835) },
                    )
                    ListItem(
                        actionIcon = 2131230973, title = stringResource(2131951832), description = balance,
                        backgroundColor = rowColor, onActionClick = { onInfoClicked(2131951832, 2131951833) },
                    )
                    ListItem(
                        actionIcon = 2131230973, title = stringResource(2131951830), description = maxDrawdown,
                        backgroundColor = rowColor, onActionClick = { onInfoClicked(2131951830, 2131951831) },
                    )
                    ListItem(
                        actionIcon = 2131230973, title = stringResource(2131951827), description = currentDrawdown,
                        backgroundColor = rowColor, selected = storeState.isCurrentDrawdownHighlighted,
                        onActionClick = { onInfoClicked(2131951827, 2131951828) },
                    )
                    // With no contest info yet the row reads "null", as the count is shown as given.
                    ListItem(
                        actionIcon = 2131230973, title = stringResource(2131951839),
                        description = storeState.contestCampaignInfo?.activeTradingDays?.currentTradingDays.toString(),
                        backgroundColor = rowColor, selected = storeState.isTradingDaysHighlighted,
                        onActionClick = { onInfoClicked(2131951839, 2131951840) },
                    )
                }
            }
            ContestListContent(mutableStateOf(storeState))(this)
        }
        // The user's row lies one below its index, after the detail rows' item.
        Button(
            modifier = Modifier.padding(Theme.paddings.medium),
            text = stringResource(2131951838),
            style = ButtonStyle.SECONDARY,
            onClick = ContestScrollAction(if (selectedPosition < 0) -1 else selectedPosition + 1, coroutineScope, listState),
        )
    }
}
