/*
 * Accepts a string, campaign type and string, ignores all three, returns Unit.
 */
package dashboard.account

import app.campaign.CampaignType

object NoOpThreeArgFunction : (String, CampaignType, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: CampaignType,
        p3: String,
    ) = Unit
}
