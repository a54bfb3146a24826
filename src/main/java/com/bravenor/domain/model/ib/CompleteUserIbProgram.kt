/*
 * Pairs a user's IB program with its referral URL and makes the pair Parcelable, so both can
 * travel together as one object in an Intent or Bundle.
 */
package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CompleteUserIbProgram(
    val userIbProgram: UserIbProgram,
    val referralUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested program writes its fields straight into this same parcel with no marker, so
        // createFromParcel must read them through UserIbProgram.CREATOR before it reads the URL.
        userIbProgram.writeToParcel(out, flags)
        out.writeString(referralUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteUserIbProgram> =
            object : Parcelable.Creator<CompleteUserIbProgram> {
                override fun createFromParcel(src: Parcel) =
                    CompleteUserIbProgram(
                        userIbProgram = UserIbProgram.CREATOR.createFromParcel(src),
                        referralUrl = src.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<CompleteUserIbProgram?>(size)
            }
    }
}
