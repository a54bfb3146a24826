/*
 * Country is a Parcelable value type. writeToParcel and the private Parcel constructor must keep
 * the same field order, and CREATOR is what Android uses to rebuild it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: String,
    val name: String,
    val shortName: String,
    val nativeName: String?,
    val isEuropeanUnion: Boolean,
    val isPhoneVerificationRequired: Boolean,
    val phoneCode: String?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(nativeName)
        out.writeInt(if (isEuropeanUnion) 1 else 0)
        out.writeInt(if (isPhoneVerificationRequired) 1 else 0)
        out.writeString(phoneCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
