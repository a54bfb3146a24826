/*
 * Converts a paged contest response into ContestCampaignResult by copying ranking, name, points
 * and disqualified from each entry.
 */
package app.campaign

import com.bravenor.data.remote.entity.response.campaign.ClientContestCampaignResultPagedResponse

fun ClientContestCampaignResultPagedResponse.toContestCampaignResult() =
    ContestCampaignResult(
        items = items?.map {
            ClientContestCampaignResult(
                ranking = it.ranking,
                name = it.name,
                points = it.points,
                disqualified = it.disqualified
            )
        }.orEmpty()
    )
