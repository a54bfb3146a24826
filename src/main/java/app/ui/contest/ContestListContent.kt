/*
 * Renders the contest leaderboard as indexed rows of a lazy list. The object is itself a function
 * over LazyListScope, so it can be passed as a lazy list's content block, and each call reads the
 * current campaign state to emit one PercentageRow per item.
 */
package app.ui.contest

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.contest.viewmodel.ContestCampaignState
import app.theme.PaddingsLocal

class ContestListContent(
    campaignState: MutableState<ContestCampaignState>,
) : (LazyListScope) -> Unit {

    /**
     * Only a read-only view of the passed state is kept, so invoke sees whatever items the state
     * holds when the list content is built.
     */
    private val campaignState: State<ContestCampaignState> = campaignState

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(
            items = campaignState.value.items,
        ) { index, leaderboardItem ->
            PercentageRow(
                modifier = Modifier.padding(horizontal = PaddingsLocal.LocalPaddings.current.padding16),
                // Disqualified entries are shown with a ranking of -1
                rank = if (leaderboardItem.disqualified) {
                    -1
                } else {
                    leaderboardItem.ranking
                },
                countryName = leaderboardItem.name ?: "",
                percentage = leaderboardItem.points,
                selected = leaderboardItem.ranking == campaignState.value.contestCampaignInfo?.ranking &&
                    leaderboardItem.name == campaignState.value.tradingAccountName,
                position = index,
            )
        }
    }
}
