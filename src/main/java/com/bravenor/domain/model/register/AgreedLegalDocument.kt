/*
 * Holds a legal document id with optional openedOn and agreedOn strings, and makes it a Parcelable
 * that writes and reads those three strings in one fixed order.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AgreedLegalDocument(
    val documentId: String,
    val openedOn: String?,
    val agreedOn: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Parcel strings are read back by position, so this order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(documentId)
            writeString(openedOn)
            writeString(agreedOn)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreedLegalDocument> = object : Parcelable.Creator<AgreedLegalDocument> {
            override fun createFromParcel(input: Parcel): AgreedLegalDocument = with(input) {
                // documentId is always written non-null, so the !! holds for parcels produced by
                // writeToParcel.
                AgreedLegalDocument(
                    documentId = readString()!!,
                    openedOn = readString(),
                    agreedOn = readString()
                )
            }

            override fun newArray(size: Int): Array<AgreedLegalDocument?> = arrayOfNulls(size)
        }
    }
}
