package com.bravenor.common

import android.os.Parcel
import android.os.Parcelable

/**
 * An error the backend answered with: its code, its message, and the legal entity or legal
 * document it concerns, when it names one.
 */
data class ApiError(
    val code: String = "",
    val message: String = "",
    val legalEntity: LegalEntity? = null,
    val legalDocumentCode: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(message)
        out.writeString(legalEntity?.name)
        out.writeString(legalDocumentCode)
    }

    companion object CREATOR : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError = ApiError(
            code = parcel.readString().orEmpty(),
            message = parcel.readString().orEmpty(),
            legalEntity = parcel.readString()?.let { LegalEntity.valueOf(it) },
            legalDocumentCode = parcel.readString(),
        )

        override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
    }
}
