/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.bravenor.ui.settings.campaigndashboard.results

class RebateCampaignResultsCompanion {
    companion object {}
}
