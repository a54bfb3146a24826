/*
 * Carries a user's phone number, phone country code, postal address and optional tax
 * identification number as one Parcelable value. The secondary constructor flattens a UserAddress
 * into these fields. writeToParcel and createFromParcel must handle the fields in the same order,
 * and the boolean travels as an int.
 */
package com.bravenor.domain.model.user

import app.account.model.UserAddress
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MisaLioInfo(
    val phoneNumber: String,
    val phoneCountryCode: String,
    val state: String,
    val city: String,
    val street: String,
    val streetNumber: String,
    val isStreetNumberNotAvailable: Boolean,
    val zipCode: String,
    val countryId: String,
    val taxIdentificationNumber: String?,
) : Parcelable {

    /**
     * Copies each address field one to one, except that the address's postalCode becomes zipCode.
     */
    constructor(
        phoneNumber: String,
        phoneCountryCode: String,
        address: UserAddress,
        taxIdentificationNumber: String?,
    ) : this(
        phoneNumber = phoneNumber,
        phoneCountryCode = phoneCountryCode,
        state = address.state,
        city = address.city,
        street = address.street,
        streetNumber = address.streetNumber,
        isStreetNumberNotAvailable = address.isStreetNumberNotAvailable,
        zipCode = address.postalCode,
        countryId = address.countryId,
        taxIdentificationNumber = taxIdentificationNumber,
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order createFromParcel reads them. Reordering only one side
     * shifts every later field.
     */
    override fun writeToParcel(
        out: Parcel,
        flag: Int,
    ) {
        out.writeString(phoneNumber)
        out.writeString(phoneCountryCode)
        out.writeString(state)
        out.writeString(city)
        out.writeString(street)
        out.writeString(streetNumber)
        // Stored as 1 or 0, and read back as true when the value is not 0.
        out.writeInt(isStreetNumberNotAvailable.toInt())
        out.writeString(zipCode)
        out.writeString(countryId)
        // May be null; the read side uses readString without an assertion to match.
        out.writeString(taxIdentificationNumber)
    }

    private fun Boolean.toInt() = if (this) 1 else 0

    companion object CREATOR : Parcelable.Creator<MisaLioInfo> {
        /**
         * The first nine strings are asserted with !!, so a parcel holding null in any of them
         * throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = MisaLioInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MisaLioInfo>(size)
    }
}
