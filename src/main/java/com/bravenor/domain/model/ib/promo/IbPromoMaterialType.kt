/*
 * Lists the kinds of promo material, each with a numeric id. A kind is parcelled by its constant
 * name, not by its id, and the reader's valueOf restores the same constant.
 */
package com.bravenor.domain.model.ib.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class IbPromoMaterialType(val id: Int) : Parcelable {
    UNKNOWN(id = 0),
    ALL_TYPES(id = 1),
    STATIC(id = 2),
    HTML(id = 3);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant makes older parcels fail in valueOf.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IbPromoMaterialType> =
            object : Parcelable.Creator<IbPromoMaterialType> {
                override fun createFromParcel(parcel: Parcel) =
                    IbPromoMaterialType.valueOf(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<IbPromoMaterialType>(size)
            }
    }
}
