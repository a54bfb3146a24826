/*
 * Forwards its string, campaign type and second string unchanged to the view model's
 * showCampaignReward.
 */
package dashboard.account

import app.campaign.CampaignType

internal class AccountStringFlowFunction(private val viewModel: AccountViewModel) : Function3<String, CampaignType, String, Unit> {
  override fun invoke(p: String, p1: CampaignType, p2: String) {
    viewModel.showCampaignReward(p, p1, p2)
  }
}
