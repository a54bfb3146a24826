/*
 * Carries one uploaded document: its category, an optional type and country, a front photo, an
 * optional back photo and the two upload ids, which stay mutable after construction. It is
 * flattened into an Android Parcel by hand. writeToParcel and DocumentCreator.createFromParcel
 * must handle the fields in exactly the same order. Nested types and photos are handled by their
 * own CREATOR, and each nullable nested object is preceded by an int marker.
 */
package com.bravenor.domain.model.document

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Document(
    val category: DocumentCategory,
    val type: DocumentType?,
    val countryId: String?,
    val front: DocumentPhoto,
    val back: DocumentPhoto?,
    var uploadFrontId: String?,
    var uploadBackId: String?,
): Parcelable {

    override fun toString(): String {
        return "Document(" +
                "category=$category, " +
                "type=$type, " +
                "countryId=$countryId, " +
                "front=$front, " +
                "back=$back, " +
                "uploadFrontId=$uploadFrontId, " +
                "uploadBackId=$uploadBackId)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category.name)
        // A 0 marker stands for a null type and a 1 precedes its fields, so the reader knows
        // whether to call DocumentType.CREATOR; back uses the same scheme below.
        if (type == null) out.writeInt(0)
        else {
            out.writeInt(1)
            type.writeToParcel(out, flags)
        }
        out.writeString(countryId)
        front.writeToParcel(out, flags)
        if (back == null) out.writeInt(0)
        else {
            out.writeInt(1)
            back.writeToParcel(out, flags)
        }
        out.writeString(uploadFrontId)
        out.writeString(uploadBackId)
    }

    class DocumentCreator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads the fields in exactly the order writeToParcel wrote them. A category name that
            // matches no DocumentCategory constant makes valueOf throw, and a null name fails the
            // !! check.
            return Document(
                category = DocumentCategory.valueOf(parcel.readString()!!),
                type = if (parcel.readInt() == 0) null else DocumentType.CREATOR.createFromParcel(parcel),
                countryId = parcel.readString(),
                front = DocumentPhoto.CREATOR.createFromParcel(parcel),
                back = if (parcel.readInt() == 0) null else DocumentPhoto.CREATOR.createFromParcel(parcel),
                uploadFrontId = parcel.readString(),
                uploadBackId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }

}
