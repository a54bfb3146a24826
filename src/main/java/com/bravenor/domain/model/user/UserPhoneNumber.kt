/*
 * Describes one phone number of a user, including whether it is primary, its verification state
 * and its use in two-factor authentication, as a Parcelable value. Two display strings are
 * computed once from countryCode and number when the object is built. Verification is a sealed
 * hierarchy of two singleton states and a Started state that carries an id and a creation time.
 * Each subtype parcels itself, and the outer writeToParcel nests it with writeParcelable, so
 * createFromParcel can rebuild the right subtype.
 */
package com.bravenor.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Instant

@Keep
data class UserPhoneNumber(
    val id: String,
    val number: String,
    val countryCode: String?,
    val isPrimary: Boolean,
    val verification: Verification,
    val shouldVerify: Boolean,
    val isUsedIn2FA: Boolean,
) : Parcelable {

    /**
     * A null or blank countryCode yields the bare number; for example, "+49" and "1701234" give
     * "+49 1701234". Because this is declared in the class body, it is left out of equals,
     * hashCode, toString and copy, and copy recomputes it.
     */
    val numberWithCountryCode: String = if (countryCode.isNullOrBlank()) {
        number
    } else {
        "$countryCode $number"
    }

    /**
     * Same rule with no space: "+49" and "1701234" give "+491701234".
     */
    var numberWithCountryCodeNoSpace: String = if (countryCode.isNullOrBlank()) {
        number
    } else {
        "$countryCode$number"
    }

    @Keep
    sealed class Verification : Parcelable {
        @Keep
        object NotVerified : Verification() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The singleton has no state, so it writes a placeholder int. Its CREATOR reads
                // that int back, which keeps the parcel position aligned.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<NotVerified> = object : Parcelable.Creator<NotVerified> {
                override fun createFromParcel(parcel: Parcel): NotVerified {
                    // Consumes the placeholder written by writeToParcel, then returns the single
                    // instance.
                    parcel.readInt()
                    return NotVerified
                }

                override fun newArray(size: Int): Array<NotVerified?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        object Verified : Verification() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Verified> = object : Parcelable.Creator<Verified> {
                override fun createFromParcel(parcel: Parcel): Verified {
                    parcel.readInt()
                    return Verified
                }

                override fun newArray(size: Int): Array<Verified?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class Started(
            val id: String,
            val createdAt: Instant,
        ) : Verification() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                // Instant is Serializable, so it is written this way and cast back to Instant when
                // read.
                out.writeSerializable(createdAt)
            }

            /**
             * A companion named CREATOR exposes the static CREATOR field that Parcelable requires.
             */
            companion object CREATOR : Parcelable.Creator<Started> {
                override fun createFromParcel(parcel: Parcel) = Started(
                    id = parcel.readString()!!,
                    createdAt = parcel.readSerializable() as Instant,
                )

                override fun newArray(size: Int) = arrayOfNulls<Started>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(id)
        out.writeString(number)
        // May be null, and it is read back with readString without an assertion.
        out.writeString(countryCode)
        out.writeInt(isPrimary.toInt())
        // writeParcelable records the subtype's class name ahead of its data, which lets
        // readParcelable choose that subtype's CREATOR.
        out.writeParcelable(verification, flag)
        out.writeInt(shouldVerify.toInt())
        out.writeInt(isUsedIn2FA.toInt())
    }

    private fun Boolean.toInt() = if (this) 1 else 0

    companion object CREATOR : Parcelable.Creator<UserPhoneNumber> {
        override fun createFromParcel(parcel: Parcel) = UserPhoneNumber(
            id = parcel.readString()!!,
            number = parcel.readString()!!,
            countryCode = parcel.readString(),
            isPrimary = parcel.readInt() != 0,
            verification = parcel.readParcelable<Verification>(UserPhoneNumber::class.java.classLoader)!!,
            shouldVerify = parcel.readInt() != 0,
            isUsedIn2FA = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<UserPhoneNumber>(size)
    }
}
