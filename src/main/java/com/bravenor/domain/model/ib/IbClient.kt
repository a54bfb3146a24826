/*
 * Describes a client account and makes it Parcelable. The account has a login, name, account type,
 * registration time, country, commission, volume and an optional currency. Strings are written
 * directly, while the Instant, both BigDecimal amounts and the Currency go through Java
 * serialization. createFromParcel reads each field back in the same order.
 */
package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

@Keep
data class IbClient(
    val login: String,
    val name: String,
    val accountType: String,
    val registrationDate: Instant,
    val country: String,
    val commission: BigDecimal,
    val volume: BigDecimal,
    val currency: Currency?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(login)
        out.writeString(name)
        out.writeString(accountType)
        out.writeSerializable(registrationDate)
        out.writeString(country)
        out.writeSerializable(commission)
        out.writeSerializable(volume)
        // The currency may be null. The parcel records the null, and the nullable cast in
        // createFromParcel returns it as null rather than failing.
        out.writeSerializable(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IbClient> = object : Parcelable.Creator<IbClient> {
            // The non-null reads fail on a missing value: !! on a null string and the plain casts
            // on a null serialized object both throw.
            override fun createFromParcel(source: Parcel) =
                IbClient(
                    login = source.readString()!!,
                    name = source.readString()!!,
                    accountType = source.readString()!!,
                    registrationDate = source.readSerializable() as Instant,
                    country = source.readString()!!,
                    commission = source.readSerializable() as BigDecimal,
                    volume = source.readSerializable() as BigDecimal,
                    currency = source.readSerializable() as Currency?,
                )

            override fun newArray(size: Int) = arrayOfNulls<IbClient?>(size)
        }
    }
}
