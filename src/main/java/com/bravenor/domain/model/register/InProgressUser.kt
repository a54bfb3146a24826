/*
 * Holds the data of a user whose registration is under way, built either from a lead record or
 * restored from an Android Parcel. The lead-record constructor copies contact, address and company
 * fields and leaves password, tax, nationality, legal-document and token fields at their defaults.
 * writeToParcel and the private Parcel constructor must write and read fields in exactly the same
 * order, because a Parcel stores no field names. Nationality follows the same scheme and is
 * written inline inside the user's parcel data.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import java.time.Instant

/**
 * Only password and confirmPassword are var, so they are the only fields that can change after
 * construction; every other change needs copy().
 */
@Keep
data class InProgressUser(
    val id: String,
    var password: String? = null,
    var confirmPassword: String? = null,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val bravenorCompanyId: String,
    val legalEntity: LegalEntity,
    val primaryPhoneNumber: String,
    val primaryPhoneNumberCountryCode: String?,
    val gender: Gender,
    val primaryAddressCountryId: String,
    val birthday: Instant,
    val type: Int,
    val primaryEmail: String,
    val communicationLanguageId: String,
    val primaryAddressCity: String,
    val primaryAddressPostalCode: String,
    val primaryAddressState: String,
    val primaryAddressStreet: String,
    val primaryAddressStreetHouseNo: String,
    val primaryAddressStreetHouseNoNotAvailable: Boolean,
    val taxId: String? = null,
    val taxIdAvailable: Boolean = false,
    val taxIdUnavailableReasonId: Int? = null,
    val isPoliticallyExposedPerson: Boolean = false,
    val nationalities: List<Nationality> = emptyList(),
    val mainIbCode: String? = null,
    val preferredCurrencyId: String,
    val personalId: String? = null,
    val agreedRalnoNor: List<AgreedLegalDocument> = emptyList(),
    val idType: Int = 2,
    val token: String = ""
) : Parcelable {

    /**
     * Several fields are renamed on the way in, such as companyId to bravenorCompanyId and address
     * to primaryAddressStreet. Fields the lead record lacks keep their defaults: password null,
     * taxIdAvailable false, and empty nationality and document lists.
     */
    constructor(leadRecordUser: LeadRecordUser) : this(
        id = leadRecordUser.id,
        firstName = leadRecordUser.firstName,
        middleName = leadRecordUser.middleName,
        lastName = leadRecordUser.lastName,
        bravenorCompanyId = leadRecordUser.companyId,
        legalEntity = leadRecordUser.legalEntity,
        primaryPhoneNumber = leadRecordUser.phoneNumber,
        primaryPhoneNumberCountryCode = leadRecordUser.countryCode,
        gender = leadRecordUser.gender,
        primaryAddressCountryId = leadRecordUser.countryId,
        birthday = leadRecordUser.birthday,
        type = leadRecordUser.type,
        primaryEmail = leadRecordUser.email,
        communicationLanguageId = leadRecordUser.languageId,
        primaryAddressCity = leadRecordUser.city,
        primaryAddressPostalCode = leadRecordUser.postalCode,
        primaryAddressState = leadRecordUser.state,
        primaryAddressStreet = leadRecordUser.address,
        primaryAddressStreetHouseNo = leadRecordUser.streetNumber,
        primaryAddressStreetHouseNoNotAvailable = leadRecordUser.isStreetNumberNotAvailable,
        preferredCurrencyId = leadRecordUser.preferredCurrencyId,
    )

    /**
     * Computed once at construction. For example, Ana, null, Ruiz gives "Ana Ruiz", and Ana, Lu,
     * Ruiz gives "Ana Lu Ruiz".
     */
    val fullName = if (middleName == null) "$firstName $lastName" else "$firstName $middleName $lastName"

    /**
     * Copied from legalEntity at construction, so it is also carried across parcelling without
     * being written separately.
     */
    val liveChatGroupId: String = legalEntity.liveChatGroupId

    /**
     * Each read consumes the next value in writeToParcel's order, so one extra or missing read
     * shifts every later field. Fields that cannot be null use !!, and a null there throws.
     * Gender.valueOf throws if the stored name is no longer a constant.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        password = parcel.readString(),
        confirmPassword = parcel.readString(),
        firstName = parcel.readString()!!,
        middleName = parcel.readString(),
        lastName = parcel.readString()!!,
        bravenorCompanyId = parcel.readString()!!,
        legalEntity = parcel.readParcelable(
            InProgressUser::class.java.classLoader
        )!!,
        primaryPhoneNumber = parcel.readString()!!,
        primaryPhoneNumberCountryCode = parcel.readString(),
        gender = Gender.valueOf(parcel.readString()!!),
        primaryAddressCountryId = parcel.readString()!!,
        birthday = parcel.readSerializable() as Instant,
        type = parcel.readInt(),
        primaryEmail = parcel.readString()!!,
        communicationLanguageId = parcel.readString()!!,
        primaryAddressCity = parcel.readString()!!,
        primaryAddressPostalCode = parcel.readString()!!,
        primaryAddressState = parcel.readString()!!,
        primaryAddressStreet = parcel.readString()!!,
        primaryAddressStreetHouseNo = parcel.readString()!!,
        primaryAddressStreetHouseNoNotAvailable = parcel.readInt() != 0,
        taxId = parcel.readString(),
        taxIdAvailable = parcel.readInt() != 0,
        taxIdUnavailableReasonId = if (parcel.readInt() != 0) parcel.readInt() else null,
        isPoliticallyExposedPerson = parcel.readInt() != 0,
        // lists are stored as a count followed by the items' own parcel data
        nationalities = List(parcel.readInt()) { Nationality.CREATOR.createFromParcel(parcel) },
        mainIbCode = parcel.readString(),
        preferredCurrencyId = parcel.readString()!!,
        personalId = parcel.readString(),
        agreedRalnoNor = List(parcel.readInt()) { AgreedLegalDocument.CREATOR.createFromParcel(parcel) },
        idType = parcel.readInt(),
        token = parcel.readString()!!
    )

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Any new field must be written here and read in the private constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(bravenorCompanyId)
        parcel.writeParcelable(legalEntity, flags)
        parcel.writeString(primaryPhoneNumber)
        parcel.writeString(primaryPhoneNumberCountryCode)
        // Stored by constant name, so renaming a Gender constant breaks reading parcels written
        // before the rename.
        parcel.writeString(gender.name)
        parcel.writeString(primaryAddressCountryId)
        // Written with Java serialization and read back with readSerializable plus a cast to
        // Instant.
        parcel.writeSerializable(birthday)
        parcel.writeInt(type)
        parcel.writeString(primaryEmail)
        parcel.writeString(communicationLanguageId)
        parcel.writeString(primaryAddressCity)
        parcel.writeString(primaryAddressPostalCode)
        parcel.writeString(primaryAddressState)
        parcel.writeString(primaryAddressStreet)
        parcel.writeString(primaryAddressStreetHouseNo)
        parcel.writeInt(if (primaryAddressStreetHouseNoNotAvailable) 1 else 0)
        parcel.writeString(taxId)
        parcel.writeInt(if (taxIdAvailable) 1 else 0)
        // A presence flag precedes the value. Reason 3 is written as 1 then 3, and null as a
        // single 0. The reader reads the value only when the flag is nonzero.
        if (taxIdUnavailableReasonId != null) {
            parcel.writeInt(1)
            parcel.writeInt(taxIdUnavailableReasonId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isPoliticallyExposedPerson) 1 else 0)
        // The count goes first so the reader's List(size) knows how many items to read. Two
        // nationalities become 2, then id, name and flag for each. Items are written without a
        // class name, so the reader calls Nationality.CREATOR directly.
        parcel.writeInt(nationalities.size)
        nationalities.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(mainIbCode)
        parcel.writeString(preferredCurrencyId)
        parcel.writeString(personalId)
        parcel.writeInt(agreedRalnoNor.size)
        // This relies on AgreedLegalDocument.CREATOR reading exactly what its writeToParcel
        // writes.
        agreedRalnoNor.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(idType)
        parcel.writeString(token)
    }

    /**
     * One nationality of the user. isPrimary marks which entry is primary.
     */
    @Keep
    data class Nationality(
        val nationalityId: String,
        val nationalityName: String,
        val isPrimary: Boolean
    ) : Parcelable {
        /**
         * isPrimary comes back from the 1 or 0 written by writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            nationalityId = parcel.readString()!!,
            nationalityName = parcel.readString()!!,
            isPrimary = parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nationalityId)
            parcel.writeString(nationalityName)
            parcel.writeInt(if (isPrimary) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up.
         * newArray returns a null-filled array of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Nationality> {
            override fun createFromParcel(parcel: Parcel): Nationality {
                return Nationality(parcel)
            }

            override fun newArray(size: Int): Array<Nationality?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android calls createFromParcel with a parcel positioned at this object's data, and it
     * delegates to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<InProgressUser> {
        override fun createFromParcel(parcel: Parcel): InProgressUser {
            return InProgressUser(parcel)
        }

        override fun newArray(size: Int): Array<InProgressUser?> {
            return arrayOfNulls(size)
        }
    }
}
