/*
 * Bundles the lists of promo material sizes and types, and writes each list into the parcel as a
 * count followed by its elements.
 */
package com.bravenor.domain.model.ib.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IbPromoMaterialOptions(
    val sizes: List<IbPromoMaterialSize>,
    val types: List<IbPromoMaterialType>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, two sizes and one type write 2, size, size, 1, type, and an empty list
        // writes only 0.
        out.writeInt(sizes.size)
        sizes.forEach { it.writeToParcel(out, flags) }
        out.writeInt(types.size)
        types.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<IbPromoMaterialOptions> {
        override fun createFromParcel(parcel: Parcel): IbPromoMaterialOptions =
            IbPromoMaterialOptions(
                sizes = List(parcel.readInt()) {
                    IbPromoMaterialSize.CREATOR.createFromParcel(parcel)
                },
                types = List(parcel.readInt()) {
                    IbPromoMaterialType.CREATOR.createFromParcel(parcel)
                },
            )

        override fun newArray(size: Int): Array<IbPromoMaterialOptions?> = arrayOfNulls(size)
    }
}
