/*
 * Describes a section with its id, name, order and list of question-answer pairs, and parcels it
 * field by field. The list is written as a count followed by each PriteLinQa in turn.
 */
package com.bravenor.domain.model.pritelin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PriteLinSection(
    val id: String,
    val name: String,
    val order: Int,
    val answers: List<PriteLinQa>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriteLinSection> {
            override fun createFromParcel(parcel: Parcel): PriteLinSection {
                // The answers list is rebuilt by reading the count from writeToParcel and then
                // calling PriteLinQa's creator that many times. For example, a count of 2 reads
                // question, answer, question, answer.
                return PriteLinSection(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    order = parcel.readInt(),
                    answers = List(parcel.readInt()) { PriteLinQa.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<PriteLinSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(order)
        dest.writeInt(answers.size)
        answers.forEach { it.writeToParcel(dest, flags) }
    }
}
