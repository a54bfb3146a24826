/*
 * Represents one answer option with id, order, optional code, key and name. It is parceled in
 * declaration order and read back by AnswerCreator in that same order.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TestAnswer(
    val id: String,
    val order: Int,
    val code: String?,
    val key: String,
    val name: String,
) : Parcelable {

    class AnswerCreator : Parcelable.Creator<TestAnswer> {
        override fun createFromParcel(p: Parcel): TestAnswer {
            // Arguments are evaluated left to right, which keeps the reads aligned with the write
            // order. Only code is allowed to be null, so it alone skips the !! assertion.
            return TestAnswer(
                p.readString()!!,
                p.readInt(),
                p.readString(),
                p.readString()!!,
                p.readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TestAnswer>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(order)
        dest.writeString(code)
        dest.writeString(key)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestAnswer> = AnswerCreator()

        /**
         * Named code values for the no and yes answers. They share the String type of the code
         * field.
         */
        const val ANSWER_CODE_NO = "-1"
        const val ANSWER_CODE_YES = "1"
    }
}
