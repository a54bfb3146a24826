package dashboard.account

import app.campaign.CampaignType

/**
 * Three-argument campaign callback that ignores every argument and does nothing.
 */
internal object NoOpFlowFunction : Function3<String, CampaignType, String, Unit> {
  override fun invoke(p1: String, p2: CampaignType, p3: String) = Unit
}
