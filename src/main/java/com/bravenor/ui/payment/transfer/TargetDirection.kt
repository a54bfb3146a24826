/*
 * A two-value direction enum that can be put in a Parcel. It is written as its constant name and
 * read back with valueOf, so id is not part of the parceled form.
 */
package com.bravenor.ui.payment.transfer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class TargetDirection(
    val id: Int
) : Parcelable {

    FROM(id = 1),
    TO(id = 2);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TargetDirection> {
            override fun createFromParcel(parcel: Parcel): TargetDirection {
                // A null string throws here, and a name that matches no constant makes valueOf
                // throw.
                return TargetDirection.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TargetDirection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
