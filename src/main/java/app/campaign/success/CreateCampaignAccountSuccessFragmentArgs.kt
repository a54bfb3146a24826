/*
 * Reads the required currencyCode argument from a Bundle, failing with IllegalArgumentException
 * instead of producing a null or default code.
 */
package app.campaign.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateCampaignAccountSuccessFragmentArgs(val currencyCode: String): NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateCampaignAccountSuccessFragmentArgs {
            bundle.classLoader = CreateCampaignAccountSuccessFragmentArgs::class.java.classLoader
            var currencyCode : String?
            if (bundle.containsKey("currencyCode")) {
                currencyCode = bundle.getString("currencyCode")
                // A key that is present with a null value is rejected separately from a missing
                // key, each with its own message. The resulting args therefore always hold a
                // non-null string.
                if (currencyCode == null) {
                    throw IllegalArgumentException("Argument \"currencyCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currencyCode\" is missing and does not have an android:defaultValue")
            }
            return CreateCampaignAccountSuccessFragmentArgs(currencyCode)
        }
    }
}
