/*
 * Records whether a country id is required and parcels both fields: the nullable id as a string
 * and the flag as an int.
 */
package com.bravenor.domain.model.ralnonor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvailableCountry(
    val countryId: String?,
    val required: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryId)
        // The flag is stored as an int, with true as 1 and false as 0; on reading, any nonzero
        // value becomes true.
        parcel.writeInt(if (required) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCountry> =
            object : Parcelable.Creator<AvailableCountry> {
                override fun createFromParcel(parcel: Parcel) =
                    AvailableCountry(
                        parcel.readString(),
                        parcel.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<AvailableCountry>(size)
            }
    }
}
