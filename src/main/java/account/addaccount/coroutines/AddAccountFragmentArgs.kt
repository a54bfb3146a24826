/*
 * Rebuilds the add-account screen's navigation arguments from a Bundle: an optional Campaign and a
 * showCampaignOnly flag. A missing key falls back to null or false, so a bundle holding only
 * showCampaignOnly=true gives (null, true).
 */
package account.addaccount.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.campaign.Campaign
import java.io.Serializable

data class AddAccountFragmentArgs(val campaign: Campaign? = null, val showCampaignOnly: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): AddAccountFragmentArgs {
            // Uses this class's loader so the Bundle can unmarshal the Campaign object it holds.
            bundle.classLoader = AddAccountFragmentArgs::class.java.classLoader
            val campaign: Campaign?
            if (bundle.containsKey("campaign")) {
                // Checked only when the key is present; a Campaign type that is neither Parcelable
                // nor Serializable fails here rather than at the cast.
                if (!Parcelable::class.java.isAssignableFrom(Campaign::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Campaign::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Campaign::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                campaign = bundle.get("campaign") as Campaign?
            } else {
                campaign = null
            }
            return AddAccountFragmentArgs(
                campaign,
                if (bundle.containsKey("showCampaignOnly")) bundle.getBoolean("showCampaignOnly") else false
            )
        }
    }
}
