/*
 * Holds a question's name and integer order, and parcels them as a string followed by an int.
 */
package com.bravenor.domain.model.pritelin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PriteLinQuestion(
    val name: String,
    val order: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriteLinQuestion> {
            override fun createFromParcel(parcel: Parcel): PriteLinQuestion {
                // Fields are read in the order writeToParcel writes them: name first, then order.
                // Swapping either side misreads the parcel.
                return PriteLinQuestion(
                    name = parcel.readString()!!,
                    order = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PriteLinQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(order)
    }
}
