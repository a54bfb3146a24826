/*
 * Holds the four navigation arguments for the history filter screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException when a key is
 * absent. When walletId or clientId is present but null, requireNotNull fails instead; filters
 * alone may be null.
 */
package history.filter.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.ui.history.filter.AppliedFilters
import java.io.Serializable

data class HistoryFilterFragmentArgs(
    val walletId: String,
    val filters: AppliedFilters?,
    val clientId: String,
    val walletFlow: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFilterFragmentArgs {
            // The class loader is set first so that the parcelable filters value can be
            // unmarshalled with this module's classes.
            bundle.classLoader = HistoryFilterFragmentArgs::class.java.classLoader
            val walletId: String = if (bundle.containsKey("walletId")) {
                val walletId = bundle.getString("walletId")
                requireNotNull(walletId) { "Argument \"walletId\" is marked as non-null but was passed a null value." }
                walletId
            } else {
                throw IllegalArgumentException("Required argument \"walletId\" is missing and does not have an android:defaultValue")
            }
            val filters: AppliedFilters? = if (bundle.containsKey("filters")) {
                // This runtime check confirms that AppliedFilters can be stored in a Bundle at
                // all; without it the read below could not return the value.
                if (!Parcelable::class.java.isAssignableFrom(AppliedFilters::class.java) && !Serializable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
                    throw UnsupportedOperationException(AppliedFilters::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The untyped get is deprecated, and the nullable cast returns a stored null
                    // as null.
                    @Suppress("DEPRECATION")
                    bundle.get("filters") as AppliedFilters?
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            val clientId: String = if (bundle.containsKey("clientId")) {
                val clientId = bundle.getString("clientId")
                requireNotNull(clientId) { "Argument \"clientId\" is marked as non-null but was passed a null value." }
                clientId
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 for a missing key, so the key is checked first to tell an absent
            // walletFlow from a real 0.
            return if (bundle.containsKey("walletFlow")) {
                val walletFlow = bundle.getInt("walletFlow")
                HistoryFilterFragmentArgs(walletId, filters, clientId, walletFlow)
            } else {
                throw IllegalArgumentException("Required argument \"walletFlow\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
