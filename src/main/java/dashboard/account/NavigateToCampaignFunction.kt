package dashboard.account

import app.campaign.CampaignType

/**
 * Forwards its string, campaign type and string unchanged to the view model's navigateToCampaign.
 */
internal class NavigateToCampaignFunction(private val viewModel: AccountViewModel) : Function3<String, CampaignType, String, Unit> {
  override fun invoke(p: String, p1: CampaignType, p2: String) {
    viewModel.navigateToCampaign(p, p1, p2)
  }
}
