/*
 * Holds a registration lead's partly entered data and the screen it has reached, so the record can
 * be passed through Android Parcels. writeToParcel writes every constructor field in one fixed
 * order, and CREATOR reads them back in that same order, so the two must change together. Enums
 * travel as their names, booleans as 0 or 1, the birthday as a Serializable, and the agreed
 * documents as a count followed by each document's own parcel form.
 */
package com.bravenor.domain.model.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import java.time.Instant
import java.util.UUID

/**
 * Each record gets a random UUID id unless one is passed; gender, first and last name, birthday
 * and current screen are required, and every other field defaults to null, false or an empty list.
 */
@Keep
data class InProgressLeadRecord(
    val id: String = UUID.randomUUID().toString(),
    val gender: Gender,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val birthday: Instant,
    val bravenorCompanyId: String? = null,
    val legalEntity: LegalEntity? = null,
    val countryId: String? = null,
    val languageId: String? = null,
    val optIn: Boolean = false,
    val currencyId: String? = null,

    val email: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,

    val address: String? = null,
    val streetNumber: String? = null,
    val isStreetNumberNotAvailable: Boolean = false,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,

    val currentScreen: Screen,

    val referralCode: String? = null,
    val affiliateToken: String? = null,
    val campaign: String? = null,
    val campaignContent: String? = null,

    val agreedRalnoNor: List<AgreedLegalDocument> = emptyList(),
) : Parcelable {
    /**
     * Computed once from the names and not written to the parcel, since reading rebuilds it;
     * "Ana", null, "Ruiz" gives "Ana Ruiz".
     */
    val fullName = if (middleName == null) "$firstName $lastName" else "$firstName $middleName $lastName"
    /**
     * Yields "50" when there is no legal entity or its group id is null.
     */
    val liveChatGroupId
        get() = legalEntity?.liveChatGroupId ?: "50"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InProgressLeadRecord> {
            override fun createFromParcel(input: Parcel): InProgressLeadRecord {
                // Arguments are positional, so their order must match the constructor and
                // writeToParcel; the !! reads expect non-null values were written, and valueOf
                // throws if a written name matches no constant.
                return InProgressLeadRecord(
                    input.readString()!!,
                    Gender.valueOf(input.readString()!!),
                    input.readString()!!,
                    input.readString(),
                    input.readString()!!,
                    input.readSerializable() as Instant,
                    input.readString(),
                    input.readParcelable(InProgressLeadRecord::class.java.classLoader),
                    input.readString(),
                    input.readString(),
                    input.readInt() != 0,
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    input.readInt() != 0,
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    Screen.valueOf(input.readString()!!),
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    input.readString(),
                    IntArray(input.readInt()).map {
                        // map runs once per written count, reading documents in sequence; a count
                        // of zero gives an empty list.
                        AgreedLegalDocument.CREATOR.createFromParcel(input)
                    },
                )
            }

            override fun newArray(size: Int): Array<InProgressLeadRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(gender.name)
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeSerializable(birthday)
        out.writeString(bravenorCompanyId)
        // A null legal entity is written so that readParcelable returns null on the other side.
        out.writeParcelable(legalEntity, flags)
        out.writeString(countryId)
        out.writeString(languageId)
        out.writeInt(if (optIn) 1 else 0)
        out.writeString(currencyId)
        out.writeString(email)
        out.writeString(phoneNumber)
        out.writeString(countryCode)
        out.writeString(address)
        out.writeString(streetNumber)
        out.writeInt(if (isStreetNumberNotAvailable) 1 else 0)
        out.writeString(city)
        out.writeString(state)
        out.writeString(postalCode)
        out.writeString(currentScreen.name)
        out.writeString(referralCode)
        out.writeString(affiliateToken)
        out.writeString(campaign)
        out.writeString(campaignContent)
        // The size goes first so the reader knows how many documents to read.
        out.writeInt(agreedRalnoNor.size)
        agreedRalnoNor.forEach { it.writeToParcel(out, flags) }
    }
}
