package com.bravenor.domain.model.ib.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ui.util.orZero

/**
 * Promotional material size.
 *
 * @param id Unique identifier
 * @param name Material size, format: [width]x[height]
 * */
@Keep
data class IbPromoMaterialSize(
    val id: Int,
    val name: String = "",
) : Parcelable {

    // Parse width and height from the size name
    // Expected format: [width]x[height]
    // e.g. 300x250, 728x90, etc
    private val widthAndHeight = name.split("x")

    // Materials width and height are calculated from the size name
    val width = when (widthAndHeight.size) {
        // Anything other than exactly one "x" yields 0 for both sides, e.g. "300x250" gives 300,
        // but "" or "300x250x1" gives 0; a non-numeric side like "abcx90" gives width 0 and height
        // 90.
        2 -> widthAndHeight.first().toIntOrNull().orZero()
        else -> 0
    }
    val height = when (widthAndHeight.size) {
        2 -> widthAndHeight.last().toIntOrNull().orZero()
        else -> 0
    }

    override fun describeContents(): Int = 0

    /**
     * Only id and name are written; width and height are derived again from name on read, so
     * fields must be written and read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IbPromoMaterialSize> =
            object : Parcelable.Creator<IbPromoMaterialSize> {
                override fun createFromParcel(parcel: Parcel) =
                    IbPromoMaterialSize(
                        parcel.readInt(),
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<IbPromoMaterialSize>(size)
            }

        /**
         * Id 0 marks the "all sizes" choice; its name is empty, so its width and height are both
         * 0.
         */
        const val ALL_SIZES_ID = 0

        @JvmField
        val ALL_SIZES_ITEM = IbPromoMaterialSize(
            id = ALL_SIZES_ID,
        )
    }
}
