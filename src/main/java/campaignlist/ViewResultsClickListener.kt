/*
 * Forwards the bound item's account, type and id to the holder's view-results callback.
 */
package campaignlist

import android.view.View
import app.campaign.CampaignItem

class ViewResultsClickListener(
    private val viewHolder: CampaignViewHolder,
    private val item: CampaignItem,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.onViewResultsClicked(item.account, item.type, item.id)
    }
}
