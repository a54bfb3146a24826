/*
 * Holds a question's name and integer order and flattens them into a Parcel as a string followed
 * by an int. Its CREATOR reads them back in that order, and ClassificationInfoQa relies on this
 * layout when nesting it.
 */
package com.bravenor.domain.model.classification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClassificationInfoQuestion(
    val name: String,
    val order: Int,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassificationInfoQuestion> =
            object : Parcelable.Creator<ClassificationInfoQuestion> {
                // readString()!! throws if it meets null, but writeToParcel always stores the
                // non-null name here.
                override fun createFromParcel(parcel: Parcel): ClassificationInfoQuestion =
                    ClassificationInfoQuestion(parcel.readString()!!, parcel.readInt())

                override fun newArray(size: Int): Array<ClassificationInfoQuestion?> = arrayOfNulls(size)
            }
    }
}
