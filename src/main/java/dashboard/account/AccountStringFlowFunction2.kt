/*
 * Public callback that passes its three arguments, in order, to the view model's
 * showCampaignReward.
 */
package dashboard.account

import app.campaign.CampaignType

class AccountStringFlowFunction2(private val viewModel: AccountViewModel) : Function3<String, CampaignType, String, Unit> {
  override fun invoke(p1: String, p2: CampaignType, p3: String) {
    viewModel.showCampaignReward(p1, p2, p3)
  }
}
