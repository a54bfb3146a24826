/*
 * An account choice: a regular account, or a campaign with its id and name.
 */
package com.bravenor.ui.dashboard.account.addaccount

sealed class CampaignSelection {
    data object Regular : CampaignSelection()

    data class Campaign(
        val id: String,
        val name: String,
    ) : CampaignSelection()
}
