/*
 * Packs the optional filters and the JalnoNor array into a Bundle for the
 * to_jalnoNorFilterFragment action.
 */
package com.bravenor.ui.selranex.reports.income

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.bravenor.R
import com.bravenor.domain.model.ib.JalnoNor
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

import java.io.Serializable

class JalnoNorFragmentArgs {
    data class Args(
        val filters: AppliedFilters?,
        val items: Array<JalnoNor>
    ) : NavDirections {
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage method is chosen at runtime from the interface AppliedFilters
                // implements. If it implements neither, every read of arguments throws. Null
                // filters are stored as null.
                if (Parcelable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
                    result.putParcelable("filters", this.filters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
                    result.putSerializable("filters", this.filters as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        AppliedFilters::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The unchecked cast needs JalnoNor to be Parcelable. If it is not, the array
                // store fails at runtime.
                result.putParcelableArray("items", this.items as Array<Parcelable>)
                return result
            }

        override val actionId: Int
            get() = R.id.to_jalnoNorFilterFragment

        /**
         * contentToString prints the items one by one instead of the array's identity.
         */
        override fun toString(): String =
            "Filters(filters=$filters, items=${items.contentToString()})"
    }

    companion object {}
}
