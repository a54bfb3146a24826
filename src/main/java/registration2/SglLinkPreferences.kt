/*
 * Holds the preferences from which GetCampaignInfoUseCase reads sglLink.
 */
package registration2

import android.content.SharedPreferences

class SglLinkPreferences(
    val preferences: SharedPreferences
)
