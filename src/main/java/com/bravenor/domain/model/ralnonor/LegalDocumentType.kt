/*
 * Marks how a legal document is accepted, and parcels each constant by its name, not by its id.
 */
package com.bravenor.domain.model.ralnonor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class LegalDocumentType(val id: Int) : Parcelable {
    UNKNOWN(id = 0),
    CHECKBOX(id = 1),
    READ_AND_AGREE(id = 2);

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalDocumentType> = object : Parcelable.Creator<LegalDocumentType> {
            // valueOf throws IllegalArgumentException for any name other than UNKNOWN, CHECKBOX or
            // READ_AND_AGREE, and the !! throws if the string is null.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<LegalDocumentType>(size)
        }
    }
}
