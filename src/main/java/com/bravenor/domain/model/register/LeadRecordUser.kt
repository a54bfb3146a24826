/*
 * Holds a registered lead's profile and carries it between Android components as a Parcelable.
 * writeToParcel flattens each field in declaration order, and ParcelCreator.createFromParcel reads
 * the fields back in that same order, so the two lists must always be changed together. The
 * Android runtime looks up the CREATOR field to rebuild the object from a Parcel.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import java.time.Instant

@Keep
data class LeadRecordUser(
    val id: String,
    val email: String,
    val companyId: String,
    val legalEntity: LegalEntity,
    val type: Int,
    val countryCode: String?,
    val phoneNumber: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val isPhoneVerified: Boolean,
    val isPhoneVerificationRequired: Boolean,
    val isEmailVerified: Boolean,
    val birthday: Instant,
    val countryId: String,
    val languageId: String,
    val gender: Gender,
    val address: String,
    val streetNumber: String,
    val isStreetNumberNotAvailable: Boolean,
    val city: String,
    val state: String,
    val postalCode: String,
    val preferredCurrencyId: String,
    val referralCode: String?
) : Parcelable {

    /**
     * Computed once at construction from the primary-constructor values. Because it is declared in
     * the body, it is left out of equals, hashCode, copy's parameters and the parcel. For example,
     * "Ana", null and "Ruiz" give "Ana Ruiz".
     */
    val fullName: String = if (this.middleName == null) {
        "$firstName $lastName"
    } else {
        "$firstName $middleName $lastName"
    }

    /**
     * Booleans are written as 1 or 0 ints, gender as its enum name and birthday through Java
     * serialization, and nullable strings may be written as null. Any field added here needs a
     * read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        dest.writeString(companyId)
        dest.writeParcelable(legalEntity, flags)
        dest.writeInt(type)
        dest.writeString(countryCode)
        dest.writeString(phoneNumber)
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        dest.writeInt(if (isPhoneVerified) 1 else 0)
        dest.writeInt(if (isPhoneVerificationRequired) 1 else 0)
        dest.writeInt(if (isEmailVerified) 1 else 0)
        dest.writeSerializable(birthday)
        dest.writeString(countryId)
        dest.writeString(languageId)
        dest.writeString(gender.name)
        dest.writeString(address)
        dest.writeString(streetNumber)
        dest.writeInt(if (isStreetNumberNotAvailable) 1 else 0)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(preferredCurrencyId)
        dest.writeString(referralCode)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<LeadRecordUser> {
        /**
         * Reads the fields in the exact order they were written. Each !! throws if a non-nullable
         * string or the legal entity comes back null, and Gender.valueOf throws on an unknown
         * name. Only countryCode, middleName and referralCode may be null.
         */
        override fun createFromParcel(source: Parcel) = LeadRecordUser(
            id = source.readString()!!,
            email = source.readString()!!,
            companyId = source.readString()!!,
            legalEntity = source.readParcelable(LeadRecordUser::class.java.classLoader)!!,
            type = source.readInt(),
            countryCode = source.readString(),
            phoneNumber = source.readString()!!,
            firstName = source.readString()!!,
            middleName = source.readString(),
            lastName = source.readString()!!,
            isPhoneVerified = source.readInt() != 0,
            isPhoneVerificationRequired = source.readInt() != 0,
            isEmailVerified = source.readInt() != 0,
            birthday = source.readSerializable() as Instant,
            countryId = source.readString()!!,
            languageId = source.readString()!!,
            gender = Gender.valueOf(source.readString()!!),
            address = source.readString()!!,
            streetNumber = source.readString()!!,
            isStreetNumberNotAvailable = source.readInt() != 0,
            city = source.readString()!!,
            state = source.readString()!!,
            postalCode = source.readString()!!,
            preferredCurrencyId = source.readString()!!,
            referralCode = source.readString()
        )

        override fun newArray(size: Int): Array<LeadRecordUser?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadRecordUser> = ParcelCreator()
    }
}
