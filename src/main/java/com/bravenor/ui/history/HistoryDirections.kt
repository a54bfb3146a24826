/*
 * Builds navigation requests for the history screen: a Filters direction that packs wallet,
 * client, flow and current filters into a Bundle for the filter destination, and a helper that
 * forwards dialog settings to the shared alert-dialog builder.
 */
package com.bravenor.ui.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.ui.history.filter.AppliedFilters
import app.ui.directions.DialogDirections
import java.io.Serializable

class HistoryDirections {

    data class Filters(
        val walletId: String,
        val filters: AppliedFilters?,
        val clientId: String,
        val walletFlow: Int
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_filters

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("walletId", walletId)
                // The storage type is decided at runtime from the class of AppliedFilters.
                // Parcelable is checked first, then Serializable, and if it is neither, reading
                // arguments throws UnsupportedOperationException. A null filters value is stored
                // as null under the same key.
                if (Parcelable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
                    result.putParcelable("filters", filters as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
                        throw UnsupportedOperationException(
                            AppliedFilters::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("filters", filters as Serializable?)
                }
                result.putString("clientId", clientId)
                result.putInt("walletFlow", walletFlow)
                return result
            }
    }

    companion object {

        /**
         * Passes null in the fourth and last positions and true in the seventh. Their meaning is
         * set by DialogDirections.alertDialog.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String?,
            primaryButtonTextRes: Int,
            secondaryButtonTextRes: Int
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButtonTextRes,
            secondaryButtonTextRes,
            true,
            null
        )
    }
}
