/*
 * Holds one answer's name and moves it through an Android Parcel as a single string.
 */
package com.bravenor.domain.model.pritelin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PriteLinAnswer(
    val name: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriteLinAnswer> {
            override fun createFromParcel(parcel: Parcel): PriteLinAnswer {
                // The !! throws if a null string is read; writeToParcel never writes null because
                // name is non-null.
                return PriteLinAnswer(
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PriteLinAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
