/*
 * Describes the navigation step from the clients list to the filter screen, carrying the optional
 * current filters and the client array. The companion factory builds a ShowFiltersAction, whose
 * actionId and arguments Bundle are what NavController reads when navigating.
 */
package com.bravenor.ui.selranex.reports.clients

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.R
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import java.io.Serializable
import androidx.navigation.NavDirections

class CybeRoDirections {

	class ShowFiltersAction(
		val filters: AppliedFilters?,
		val items: Array<IbClient>
	) : NavDirections {

		override val actionId: Int
			get() = R.id.filterFragment

		override val arguments: Bundle
			get() {
				val outBundle = Bundle()
				// The check is on the class, not the runtime value, so it picks the Bundle method,
				// and a null filters value is still written under the key "filters".
				if (Parcelable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
					outBundle.putParcelable("filters", this.filters)
				} else if (Serializable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
					outBundle.putSerializable("filters", this.filters as Serializable?)
				} else {
					// Reached only if AppliedFilters is neither Parcelable nor Serializable, so
					// every read of arguments would fail.
					throw UnsupportedOperationException("${AppliedFilters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
				}
				outBundle.putParcelableArray("items", this.items)
				return outBundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || other !is ShowFiltersAction) return false
			if (filters != other.filters) return false
			if (items != other.items) return false
			return true
		}

		/**
		 * With filters null the first term is 0, so the hash is just items.contentHashCode().
		 */
		override fun hashCode(): Int = 31 * (filters?.hashCode() ?: 0) + items.contentHashCode()

		override fun toString(): String = "Filters(filters=$filters, items=${items.contentToString()})"
	}

	companion object {
		fun showFiltersAction(appliedFilters: AppliedFilters?, items: Array<IbClient>): NavDirections =
			ShowFiltersAction(appliedFilters, items)
	}
}
