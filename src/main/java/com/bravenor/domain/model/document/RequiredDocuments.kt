/*
 * Bundles identification and address counts with priorities, and caps those counts against given
 * limits.
 */
package com.bravenor.domain.model.document

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RequiredDocuments(
    val identification: Int,
    val address: Int,
    val nciPriorities: List<NciPriority>,
) : Parcelable {

    // Computed once from the two counts; not written to the parcel.
    @IgnoredOnParcel
    val total: Int = identification + address

    /**
     * Caps each count before summing: counts 3 and 1 with limits 2 and 2 give 2 + 1 = 3.
     */
    fun valid(identificationLimit: Int, addressLimit: Int) =
        minOf(identification, identificationLimit) + minOf(address, addressLimit)
}
