/*
 * Holds one inflated result row together with the two click callbacks the adapter passes in when
 * creating it.
 */
package campaign.results

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RebateCampaignResultItemBinding
import java.time.Instant

class CampaignResultViewHolder(
    val binding: RebateCampaignResultItemBinding,
    val onItemClicked: (Instant) -> Unit,
    val onAccumulatedRebateInfoClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root)
