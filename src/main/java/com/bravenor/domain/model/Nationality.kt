/*
 * Holds a nationality's id and name and makes it Parcelable by writing the two strings in
 * declaration order, which CREATOR reads back in that same order.
 */
package com.bravenor.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Nationality(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Nationality> {
        /**
         * Both reads use !!, so a parcel carrying a null string in either slot throws instead of
         * building a Nationality.
         */
        override fun createFromParcel(parcel: Parcel): Nationality {
            return Nationality(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Nationality?> {
            return arrayOfNulls(size)
        }
    }

}
