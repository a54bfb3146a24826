/*
 * Pairs a question with its answer and parcels them through each part's own writeToParcel and
 * CREATOR. The pair's parcel is the question's fields followed directly by the answer's.
 */
package com.bravenor.domain.model.pritelin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PriteLinQa(
    val question: PriteLinQuestion,
    val answer: PriteLinAnswer,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriteLinQa> {
            // No length or marker separates the two parts, so this read order must match the write
            // order in writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel): PriteLinQa {
                return PriteLinQa(
                    question = PriteLinQuestion.CREATOR.createFromParcel(parcel),
                    answer = PriteLinAnswer.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PriteLinQa?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        question.writeToParcel(dest, flags)
        answer.writeToParcel(dest, flags)
    }
}
