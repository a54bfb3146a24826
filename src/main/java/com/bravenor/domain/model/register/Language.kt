/*
 * Models a language as an id and a name that can travel between Android components in a Parcel.
 * writeToParcel and CREATOR must write and read the two strings in the same order.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
public data class Language(
    val id: String,
    val name: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Language> =
            object : Parcelable.Creator<Language> {
                override fun createFromParcel(parcel: Parcel): Language {
                    // Each !! throws a NullPointerException if the parcel gives null for that
                    // string.
                    return Language(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Language?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
