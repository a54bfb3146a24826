package campaign

import android.content.SharedPreferences

/**
 * Holds the preferences for campaign state; it adds no behaviour of its own.
 */
class CampaignPreferences(val preferences: SharedPreferences)
