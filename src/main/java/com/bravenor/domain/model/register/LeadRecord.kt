/*
 * Holds a lead's ids, token, contact details and an optional started phone verification, and
 * flattens them into a Parcel. writeToParcel writes the fields in declaration order, with an int
 * flag before the verification, and CREATOR reads them back in exactly that order. The two sides
 * must change together.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bravenor.domain.model.user.UserPhoneNumber

@Keep
public data class LeadRecord(
    val leadId: String,
    val activityId: String,
    val phoneVerification: UserPhoneNumber.Verification.Started?,
    val token: String,
    val countryCode: String?,
    val phoneNumber: String,
    val email: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leadId)
        parcel.writeString(activityId)
        // A leading int flag marks whether a phone verification follows
        if (phoneVerification != null) {
            parcel.writeInt(1)
            // The verification writes its own fields inline rather than as a nested Parcelable.
            // CREATOR must read them at this same spot through Started.CREATOR.
            phoneVerification.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LeadRecord> =
            object : Parcelable.Creator<LeadRecord> {
                // Every string except countryCode is read with !!, matching the only nullable
                // string field.
                override fun createFromParcel(parcel: Parcel): LeadRecord {
                    return LeadRecord(
                        leadId = parcel.readString()!!,
                        activityId = parcel.readString()!!,
                        phoneVerification = parcel.readInt().let { presenceFlag ->
                            if (presenceFlag == 0) {
                                // Only a flag of 0 means absent. Any other value, such as the 1
                                // written above, makes the next bytes be read as a verification.
                                null
                            } else {
                                UserPhoneNumber.Verification.Started.CREATOR.createFromParcel(parcel)
                            }
                        },
                        token = parcel.readString()!!,
                        countryCode = parcel.readString(),
                        phoneNumber = parcel.readString()!!,
                        email = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<LeadRecord?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
