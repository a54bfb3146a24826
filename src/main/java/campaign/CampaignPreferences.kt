package campaign

import android.content.SharedPreferences
import app.campaign.CampaignState

/**
 * Holds the preferences for campaign state and stores the campaigns menu state.
 */
class CampaignPreferences(val preferences: SharedPreferences) {

    /**
     * Stores the campaigns menu state under the key the settings screen reads it from.
     */
    operator fun invoke(state: CampaignState) {
        val value = when (state) {
            CampaignState.VISIBLE -> 1
            CampaignState.HIDDEN -> 2
            CampaignState.DEFAULT -> 0
        }
        preferences.edit().putInt("campaignMenu", value).apply()
    }
}
