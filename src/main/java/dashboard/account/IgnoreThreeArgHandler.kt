/*
 * A no-op three-argument handler; every call is ignored and does nothing.
 */
package dashboard.account

import app.campaign.CampaignType

internal object IgnoreThreeArgHandler : ((String, CampaignType, String) -> Unit) {
    override fun invoke(p1: String, p2: CampaignType, p3: String) {
    }
}
