/*
 * Carries one promo landing page and flattens it into an Android Parcel, writing eight fields in a
 * fixed order that createFromParcel reads back in that same order.
 */
package com.bravenor.domain.model.ib.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IbPromoLandingPage(
    val id: String,
    val name: String,
    val promoMaterialBaseUrl: String,
    val url: String,
    val enabled: Boolean,
    val imagePath: String,
    val bravenorCompanyName: String,
    val order: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(promoMaterialBaseUrl)
        out.writeString(url)
        // True goes as 1 and false as 0, and the reader takes any nonzero int as true.
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(imagePath)
        out.writeString(bravenorCompanyName)
        out.writeInt(order)
    }

    companion object CREATOR : Parcelable.Creator<IbPromoLandingPage> {
        /**
         * A Parcel holds no field names, so reads must match the write order exactly, and each !!
         * throws NullPointerException on a null string.
         */
        override fun createFromParcel(parcel: Parcel): IbPromoLandingPage =
            IbPromoLandingPage(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                promoMaterialBaseUrl = parcel.readString()!!,
                url = parcel.readString()!!,
                enabled = parcel.readInt() != 0,
                imagePath = parcel.readString()!!,
                bravenorCompanyName = parcel.readString()!!,
                order = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<IbPromoLandingPage?> = arrayOfNulls(size)
    }
}
