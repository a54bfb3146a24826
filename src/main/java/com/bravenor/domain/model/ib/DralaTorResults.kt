package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Contains all contests results that IB have participated in.
 *
 * @param [totalResults] A total number of contests results.
 * @param [items] A list that contains contests results.
 * @see [DralaTorResult]
 */
@Keep
data class DralaTorResults(val totalResults: Int, val items: List<DralaTorResult> = emptyList()) :
    Parcelable {

    /**
     * Fields are written in the same order the creator reads them back; reordering either side
     * breaks unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalResults)

        // List size is written first so the creator knows how many items to read
        parcel.writeInt(items.size)
        // Each item writes itself inline, so the creator must read exactly items.size results
        // right after the size.
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DralaTorResults> = ContestResultsCreator()
    }

    class ContestResultsCreator : Parcelable.Creator<DralaTorResults> {

        override fun createFromParcel(parcel: Parcel): DralaTorResults =
            DralaTorResults(
                parcel.readInt(),
                List(
                    parcel.readInt()
                ) {
                    // Items are read with the item creator, matching the inline writeToParcel
                    // above, not writeParcelable.
                    DralaTorResult.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<DralaTorResults?> = arrayOfNulls(size)
    }
}
