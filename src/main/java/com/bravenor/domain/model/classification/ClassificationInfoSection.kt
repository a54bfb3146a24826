/*
 * Describes a section with an id, name, order and its question-answer pairs. It parcels the three
 * scalar fields first, then the pairs, each written through ClassificationInfoQa. The CREATOR
 * rebuilds the list by reading the same count and the nested entries in sequence.
 */
package com.bravenor.domain.model.classification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClassificationInfoSection(
    val id: String,
    val name: String,
    val order: Int,
    val answers: List<ClassificationInfoQa>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(order)
        // The list is written as its size followed by each element
        out.writeInt(answers.size)
        answers.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassificationInfoSection> =
            object : Parcelable.Creator<ClassificationInfoSection> {
                override fun createFromParcel(parcel: Parcel): ClassificationInfoSection {
                    val id = parcel.readString()!!
                    val name = parcel.readString()!!
                    val order = parcel.readInt()
                    // This count presizes the list and bounds the loop. A count of 0 gives an
                    // empty list, and a count of 2 reads exactly two question-answer pairs, each
                    // taking a question name, order, key and name.
                    val size = parcel.readInt()
                    val answers = ArrayList<ClassificationInfoQa>(size)
                    for (i in 0 until size) {
                        answers.add(ClassificationInfoQa.CREATOR.createFromParcel(parcel))
                    }
                    return ClassificationInfoSection(id, name, order, answers)
                }

                override fun newArray(size: Int): Array<ClassificationInfoSection?> = arrayOfNulls(size)
            }
    }
}
