/*
 * Immutable screen state for contest results: the list shown, its sort option, the user's ranking
 * text and visibility flags.
 */
package app.dralator

import app.model.ContestSortOption
import com.bravenor.domain.model.ib.DralaTorResult

data class DralaTorResultState(
    val contestName: String = "",
    val currentRanking: String = "",
    val sortedBy: ContestSortOption = ContestSortOption.OPTION_1_DESC,
    val items: List<DralaTorResult> = emptyList(),
    val isSearchFieldVisible: Boolean = false,
    val isOwnRankVisible: Boolean = true
)
