/*
 * Reads the client filter screen's navigation arguments from a Bundle into a typed holder with
 * nullable filters and a non-null IbClient array. fromBundle checks that both keys exist before
 * reading them. It throws IllegalArgumentException when a key is missing or when items holds null.
 */
package app.ui.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import java.io.Serializable

data class CybeRoFilterFragmentArgs(
    val filters: AppliedFilters?,
    val items: Array<IbClient>
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CybeRoFilterFragmentArgs {
            // Setting the class loader first lets the bundle unparcel app classes such as
            // AppliedFilters and IbClient.
            bundle.classLoader = CybeRoFilterFragmentArgs::class.java.classLoader
            when {
                bundle.containsKey("filters").not() -> throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
                // This check depends only on how AppliedFilters is declared, so it either passes
                // for every bundle or fails for every bundle.
                !(Parcelable::class.java.isAssignableFrom(AppliedFilters::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppliedFilters::class.java)) ->
                    throw UnsupportedOperationException("${AppliedFilters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is required, but it may still hold null, so filters can be null.
            val filters = bundle["filters"] as AppliedFilters?
            if (bundle.containsKey("items").not()) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            // Each array element is cast to IbClient. An element of any other Parcelable type
            // throws ClassCastException.
            val items = bundle.getParcelableArray("items")?.map { it as IbClient }?.toTypedArray()
            if (items == null) {
                throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            }
            return CybeRoFilterFragmentArgs(filters, items)
        }
    }
}
