/*
 * Carries an answer's key and name across Android Parcel boundaries as two strings.
 * ClassificationInfoQa nests it by calling writeToParcel and CREATOR directly.
 */
package com.bravenor.domain.model.classification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClassificationInfoAnswer(
    val key: String,
    val name: String,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassificationInfoAnswer> = object : Parcelable.Creator<ClassificationInfoAnswer> {
            // Parcel fields have no labels, so the key must be read before the name, in the same
            // order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): ClassificationInfoAnswer =
                ClassificationInfoAnswer(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ClassificationInfoAnswer?> = arrayOfNulls(size)
        }
    }
}
