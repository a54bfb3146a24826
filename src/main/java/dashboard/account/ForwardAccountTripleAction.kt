/*
 * Forwards its two strings and campaign type to the view model's navigateToCampaign, in the same
 * order.
 */
package dashboard.account

import app.campaign.CampaignType

internal class ForwardAccountTripleAction(private val viewModel: AccountViewModel) :
    ((String, CampaignType, String) -> Unit) {
    override fun invoke(p1: String, p2: CampaignType, p3: String) {
        viewModel.navigateToCampaign(p1, p2, p3)
    }
}
