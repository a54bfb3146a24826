/*
 * Carries one promo material, nesting a size, category, type, landing page and language, and
 * flattens it into one Parcel. writeToParcel hands each nested value to its own writeToParcel.
 * createFromParcel calls the matching CREATOR at the same position, so both sides walk one shared
 * stream in lockstep.
 */
package com.bravenor.domain.model.ib.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.register.Language

@Keep
data class IbPromoMaterial(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val size: IbPromoMaterialSize,
    val category: IbPromoMaterialCategory,
    val type: IbPromoMaterialType,
    val landingPage: IbPromoLandingPage,
    val imagePath: String,
    val bravenorCompanyName: String,
    val language: Language,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (enabled) 1 else 0)
        // Nested values are written inline rather than through writeParcelable. No class name goes
        // into the parcel, so the reader must know each type by its position.
        size.writeToParcel(out, flags)
        category.writeToParcel(out, flags)
        type.writeToParcel(out, flags)
        landingPage.writeToParcel(out, flags)
        out.writeString(imagePath)
        out.writeString(bravenorCompanyName)
        language.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<IbPromoMaterial> {
        /**
         * This order mirrors writeToParcel field for field. Adding or moving a field on one side
         * only shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): IbPromoMaterial =
            IbPromoMaterial(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                enabled = parcel.readInt() != 0,
                size = IbPromoMaterialSize.CREATOR.createFromParcel(parcel),
                category = IbPromoMaterialCategory.CREATOR.createFromParcel(parcel),
                type = IbPromoMaterialType.CREATOR.createFromParcel(parcel),
                landingPage = IbPromoLandingPage.CREATOR.createFromParcel(parcel),
                imagePath = parcel.readString()!!,
                bravenorCompanyName = parcel.readString()!!,
                language = Language.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<IbPromoMaterial?> = arrayOfNulls(size)
    }
}
