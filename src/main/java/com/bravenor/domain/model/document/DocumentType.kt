/*
 * Holds a document type as a numeric id and a name. It writes them to a Parcel in that order, the
 * id as a long and the name as a string, and DocumentTypeCreator reads them back in the same
 * order. Document embeds this data in its own parcel after a presence marker.
 */
package com.bravenor.domain.model.document

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentType(
    val id: Long,
    val name: String
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    class DocumentTypeCreator : Parcelable.Creator<DocumentType> {
        override fun createFromParcel(parcel: Parcel): DocumentType {
            return DocumentType(
                id = parcel.readLong(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentType> = DocumentTypeCreator()
    }

}
