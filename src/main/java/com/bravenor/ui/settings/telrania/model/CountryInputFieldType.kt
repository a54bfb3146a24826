/*
 * Enumerates three country field kinds, each with a fixed string id, and makes them Parcelable by
 * writing the constant's name and restoring it through valueOf.
 */
package com.bravenor.ui.settings.telrania.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Represents available country input field types.
 * @property  id the constant id of the type.
 */
@Keep
enum class CountryInputFieldType(val id: String) : Parcelable {

    MAILING_ADDRESS_COUNTRY("21"),
    TAX_RESIDENCE_COUNTRY("22"),
    TAX_PAYEE_COUNTRY("23");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name, not id, so renaming a constant breaks restoring existing parcels.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryInputFieldType> =
            object : Parcelable.Creator<CountryInputFieldType> {

                // Throws if the parcel holds null or an unknown name.
                override fun createFromParcel(parcel: Parcel) =
                    CountryInputFieldType.valueOf(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<CountryInputFieldType>(size)
            }
    }
}
