/*
 * Wraps an optional referral code so it can be carried in a Parcel. writeToParcel writes one
 * nullable string, and CREATOR reads it back from the same place.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
public data class LeadActivity(
    val referralCode: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referralCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LeadActivity> =
            object : Parcelable.Creator<LeadActivity> {
                override fun createFromParcel(parcel: Parcel): LeadActivity {
                    // There is no !! here. A null referralCode is written as a null string and
                    // comes back as null, so an absent code survives the round trip.
                    return LeadActivity(
                        referralCode = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<LeadActivity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
