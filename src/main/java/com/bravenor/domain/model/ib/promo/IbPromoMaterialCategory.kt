/*
 * Lists the promo material categories and maps a category to the string resources shown for its
 * title and its final step; each constant goes into a parcel by its name.
 */
package com.bravenor.domain.model.ib.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.bravenor.R

@Keep
enum class IbPromoMaterialCategory(val id: Int) : Parcelable {
    UNKNOWN(0), BANNER(1), LOGO(2), LINK(3), VIDEO(4);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written, not the id, so createFromParcel's valueOf needs the same constant
        // name and throws IllegalArgumentException for any other.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IbPromoMaterialCategory> {
        override fun createFromParcel(parcel: Parcel): IbPromoMaterialCategory {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IbPromoMaterialCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * UNKNOWN and VIDEO fall to 0, which Android never issues as a resource id, so a caller should
     * check for 0 before resolving it.
     */
    @get:StringRes
    val titleResId: Int
        get() = when (this) {
            BANNER -> R.string.ib_promo_materials_banner_title
            LOGO -> R.string.ib_promo_materials_logo_message
            LINK -> R.string.ib_promo_materials_link_title
            else -> 0
        }

    @get:StringRes
    val finalStepTitleResId: Int
        get() = when (this) {
            BANNER -> R.string.ib_promo_materials_banner_step_title
            LOGO -> R.string.ib_promo_materials_logo_step_title
            LINK -> R.string.ib_promo_materials_link_step_title
            else -> 0
        }
}
