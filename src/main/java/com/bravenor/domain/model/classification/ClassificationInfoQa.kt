/*
 * Pairs a question with its answer and parcels the pair by handing the same Parcel to each part's
 * own writeToParcel and CREATOR. The resulting bytes are the question's fields followed by the
 * answer's, with no header of their own.
 */
package com.bravenor.domain.model.classification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClassificationInfoQa(
    val question: ClassificationInfoQuestion,
    val answer: ClassificationInfoAnswer,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        question.writeToParcel(out, flags)
        answer.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassificationInfoQa> = object : Parcelable.Creator<ClassificationInfoQa> {
            // The question must be read before the answer to mirror writeToParcel. Reversing the
            // order would misalign every later read from this Parcel.
            override fun createFromParcel(parcel: Parcel): ClassificationInfoQa = ClassificationInfoQa(
                ClassificationInfoQuestion.CREATOR.createFromParcel(parcel),
                ClassificationInfoAnswer.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<ClassificationInfoQa?> = arrayOfNulls(size)
        }
    }
}
