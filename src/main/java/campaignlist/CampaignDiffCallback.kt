/*
 * Lets DiffUtil treat campaign items with equal ids as the same row, and equal items as unchanged.
 */
package campaignlist

import androidx.recyclerview.widget.DiffUtil
import app.campaign.CampaignItem

object CampaignDiffCallback : DiffUtil.ItemCallback<CampaignItem>() {
    override fun areItemsTheSame(old: CampaignItem, new: CampaignItem): Boolean = old.id == new.id
    override fun areContentsTheSame(old: CampaignItem, new: CampaignItem): Boolean = old == new
}
