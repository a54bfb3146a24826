/*
 * Singleton callback taking a String, a CampaignType and a String, and ignoring all three.
 */
package dashboard.account

import app.campaign.CampaignType
import kotlin.jvm.internal.Lambda

// No-op callback.
object IgnoreTripleAction : Lambda<Unit>(3), Function3<String, CampaignType, String, Unit> {
    override fun invoke(p1: String, p2: CampaignType, p3: String) {}
}
