/*
 * Pairs a product id with its list of LegalDocument entries and makes the pair Parcelable. The
 * data goes as the id, then the list size, then each document through its own writeToParcel. The
 * Parcel constructor reads these back in the same order, using the size to know how many documents
 * to rebuild. isDefaultProductDocuments marks the entry whose product id equals
 * DEFAULT_PRODUCT_ID.
 */
package com.bravenor.domain.model.ralnonor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductCountryLegalDocument(
    val bravenorProductId: Int,
    val ralnoNor: List<LegalDocument>,
) : Parcelable {

    fun isDefaultProductDocuments(): Boolean {
        return bravenorProductId == DEFAULT_PRODUCT_ID
    }

    /**
     * The arguments are positional: the first int is bravenorProductId and the second is the
     * document count. The count also presizes the list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<LegalDocument>(size).apply {
                // Each document is rebuilt through LegalDocument.CREATOR. Each one must read back
                // exactly what its writeToParcel wrote, or the following documents are misread.
                repeat(size) { add(LegalDocument.CREATOR.createFromParcel(parcel)) }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bravenorProductId)
        // The count goes before the items. For example, product 4 with two documents is written as
        // 4, 2, then the first document, then the second.
        parcel.writeInt(ralnoNor.size)
        ralnoNor.forEach { document ->
            document.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductCountryLegalDocument> = ParcelCreator()

        /**
         * Only an id equal to this value makes isDefaultProductDocuments return true.
         */
        private const val DEFAULT_PRODUCT_ID = 1
    }

    class ParcelCreator : Parcelable.Creator<ProductCountryLegalDocument> {
        override fun createFromParcel(parcel: Parcel): ProductCountryLegalDocument {
            return ProductCountryLegalDocument(parcel)
        }

        override fun newArray(size: Int): Array<ProductCountryLegalDocument?> {
            return arrayOfNulls(size)
        }
    }
}
