/*
 * Defines the two navigation actions that lead from the campaign list to a contest or a rebate
 * campaign screen. Each action carries the same two string arguments in a Bundle. Each class has
 * value equality over those two fields, so equal actions compare and hash alike.
 */
package com.bravenor.ui.settings.campaigndashboard.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

/**
 * The private constructor blocks instances, so only the nested classes are used.
 */
class CampaignListDirections private constructor() {
    class ContestCampaignResultsDirection(
        val tradingAccountName: String,
        val campaignId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_campaignList_to_contestCampaign

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes a caller makes to one result do
                // not show up in later reads.
                val result = Bundle()
                result.putString("tradingAccountName", this.tradingAccountName)
                result.putString("campaignId", this.campaignId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The class is final, so this check accepts only another contest action, never a
            // rebate action with the same fields.
            if (other !is ContestCampaignResultsDirection) return false

            if (tradingAccountName != other.tradingAccountName) return false
            if (campaignId != other.campaignId) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, a name hashing to 97 and an id hashing to 98 give 31 * 97 + 98 = 3105,
            // which stays consistent with equals.
            var result = tradingAccountName.hashCode()
            result = 31 * result + campaignId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ContestCampaignResults(tradingAccountName=$tradingAccountName, campaignId=$campaignId)"
        }
    }

    /**
     * This has the same fields and logic as the contest action but a different action id, and its
     * equals rejects contest actions.
     */
    class RebateCampaignResultsDirection(
        val tradingAccountName: String,
        val campaignId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_campaignList_to_rebateCampaign

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tradingAccountName", this.tradingAccountName)
                result.putString("campaignId", this.campaignId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RebateCampaignResultsDirection) return false

            if (tradingAccountName != other.tradingAccountName) return false
            if (campaignId != other.campaignId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tradingAccountName.hashCode()
            result = 31 * result + campaignId.hashCode()
            return result
        }

        override fun toString(): String {
            return "RebateCampaignResults(tradingAccountName=$tradingAccountName, campaignId=$campaignId)"
        }
    }

    companion object {}
}
