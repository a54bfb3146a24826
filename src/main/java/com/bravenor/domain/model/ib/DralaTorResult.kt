/*
 * Holds one ranked result row and makes it Parcelable. The row has an IB code, a client count and
 * points, all kept as strings, plus a flag that marks the current user's own row.
 */
package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DralaTorResult(
    val ranking: Int,
    val ibCode: String,
    val numberOfClients: String,
    val points: String,
    val isCurrentUserItem: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ranking)
        out.writeString(ibCode)
        out.writeString(numberOfClients)
        out.writeString(points)
        // The flag goes out as 1 for true and 0 for false, and createFromParcel maps any nonzero
        // int back to true.
        out.writeInt(if (isCurrentUserItem) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DralaTorResult> =
            object : Parcelable.Creator<DralaTorResult> {
                // Arguments are positional, so their order must match both the constructor and
                // writeToParcel: ranking, ibCode, numberOfClients, points, then the flag.
                override fun createFromParcel(src: Parcel) =
                    DralaTorResult(
                        src.readInt(),
                        src.readString()!!,
                        src.readString()!!,
                        src.readString()!!,
                        src.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<DralaTorResult?>(size)
            }
    }
}
