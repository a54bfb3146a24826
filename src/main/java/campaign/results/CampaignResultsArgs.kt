/*
 * Carries the two string arguments of the results screen; fromBundle reads them by key, and
 * equality, hashing and toString all use both fields.
 */
package campaign.results

import android.os.Bundle
import androidx.navigation.NavArgs

class CampaignResultsArgs(
    val tradingAccountName: String,
    val campaignId: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignResultsArgs) return false

        if (tradingAccountName != other.tradingAccountName) return false
        if (campaignId != other.campaignId) return false

        return true
    }

    /**
     * Combines the two hashes as 31 * hash(tradingAccountName) + hash(campaignId), matching
     * equals, which compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = tradingAccountName.hashCode()
        result = 31 * result + campaignId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RebateCampaignResultsFragmentArgs(tradingAccountName=$tradingAccountName, campaignId=$campaignId)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignResultsArgs {
            bundle.classLoader = CampaignResultsArgs::class.java.classLoader
            // Each key must be present and map to a non-null String, and a missing key and a null
            // value throw IllegalArgumentException with different messages. Because keys are read
            // in order, a bundle holding only campaignId fails on tradingAccountName before
            // campaignId is checked.
            val tradingAccountName = if (bundle.containsKey("tradingAccountName")) {
                bundle.getString("tradingAccountName") ?: throw IllegalArgumentException(
                    "Argument \"tradingAccountName\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"tradingAccountName\" is missing and does not have an android:defaultValue"
                )
            }
            val campaignId = if (bundle.containsKey("campaignId")) {
                bundle.getString("campaignId") ?: throw IllegalArgumentException(
                    "Argument \"campaignId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
            }
            return CampaignResultsArgs(tradingAccountName, campaignId)
        }
    }
}
