/*
 * Describes one document file by name, file path, content kind and an optional verification id,
 * and makes it Parcelable by hand. writeToParcel and DocumentPhotoCreator keep the same field
 * order, and type is stored by its enum name. Type maps each kind to its accepted MIME types from
 * AppConstants. CaptureMode has exactly two cases, Background and Frame.
 */
package com.bravenor.domain.model.document

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.common.AppConstants
import java.io.File

@Keep
data class DocumentPhoto(
    val name: String,
    val path: File,
    val type: Type,
    val verificationId: String? = null
): Parcelable {

    override fun toString(): String {
        return "DocumentPhoto(name=${name}, path=${path}, type=${type}, verificationId=$verificationId)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // File is Serializable, so the path is written as a serialized object and read back with a
        // cast to File.
        out.writeSerializable(path)
        out.writeString(type.name)
        out.writeString(verificationId)
    }

    class DocumentPhotoCreator : Parcelable.Creator<DocumentPhoto> {
        /**
         * Reads fields in the same order writeToParcel wrote them. A missing name or type string
         * fails the !! checks.
         */
        override fun createFromParcel(parcel: Parcel): DocumentPhoto {
            return DocumentPhoto(
                name = parcel.readString()!!,
                path = parcel.readSerializable() as File,
                type = Type.valueOf(parcel.readString()!!),
                verificationId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentPhoto?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    enum class Type {
        IMAGE, PDF;

        val supportedMimeTypes: Array<String>
            get() = when (this) {
                IMAGE -> AppConstants.MIME_TYPES_DOCUMENTS
                PDF -> AppConstants.MIME_TYPES_PDF
            }

        fun isImage() = this == IMAGE

        companion object {}
    }

    /**
     * How the camera screen takes the photo: the document alone, without its background, or the
     * whole frame with the background around it.
     */
    sealed interface CaptureMode

    data object Background : CaptureMode

    data object Frame : CaptureMode

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentPhoto> = DocumentPhotoCreator()
    }
}
