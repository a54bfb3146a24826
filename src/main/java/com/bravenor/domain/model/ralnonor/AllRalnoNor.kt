/*
 * Pairs a company id with sets of product-country documents and parcels them as the id, then a
 * count, then each set in turn. The reader builds a list of exactly that count, so the write order
 * and the read order must stay aligned.
 */
package com.bravenor.domain.model.ralnonor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AllRalnoNor(
    val bravenorCompanyId: Int,
    val productCountryRalnoNor: List<ProductCountryLegalDocument>,
) : Parcelable {

    val defaultProductDocuments: List<LegalDocument>
        get() {
            // first throws NoSuchElementException when no set passes isDefaultProductDocuments, so
            // at least one such entry must exist before this is read.
            return productCountryRalnoNor.first {
                it.isDefaultProductDocuments()
            }.ralnoNor
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bravenorCompanyId)
        // The size goes before the elements so createFromParcel knows how many sets to read, for
        // example 2 followed by two sets, or 0 followed by none.
        parcel.writeInt(productCountryRalnoNor.size)
        productCountryRalnoNor.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllRalnoNor> =
            object : Parcelable.Creator<AllRalnoNor> {
                override fun createFromParcel(parcel: Parcel) =
                    AllRalnoNor(
                        bravenorCompanyId = parcel.readInt(),
                        productCountryRalnoNor = List(parcel.readInt()) {
                            ProductCountryLegalDocument.CREATOR.createFromParcel(
                                parcel,
                            )
                        },
                    )

                override fun newArray(size: Int) = arrayOfNulls<AllRalnoNor>(size)
            }
    }
}
