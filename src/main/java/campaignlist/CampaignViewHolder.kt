/*
 * Holds a campaign row binding together with the callbacks that the click listeners call for
 * result and item taps.
 */
package campaignlist

import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignType
import app.ui.binding2.CampaignStatusBinding

class CampaignViewHolder(
    val binding: CampaignStatusBinding,
    val onViewResultsClicked: (String, CampaignType, String) -> Unit,
    val onItemClicked: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
