package campaign.results

import campaign2.CampaignResultItem
import java.time.Instant

/**
 * Maps a result item to its round instant, the same value that row clicks report.
 */
object ItemInstantMapper : (CampaignResultItem) -> Instant {
    override fun invoke(item: CampaignResultItem): Instant = item.round
}
