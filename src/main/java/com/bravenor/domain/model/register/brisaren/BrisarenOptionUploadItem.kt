/*
 * Holds a list of string values that is parceled as a single string list. It is the payload
 * wrapped by BrisaRenOptionUpload.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BrisarenOptionUploadItem(val values: List<String>) : Parcelable {

    class UploadItemCreator : Parcelable.Creator<BrisarenOptionUploadItem> {
        /**
         * createStringArrayList returns null only if a null list was written. The non-null values
         * property rules that out, so the !! assertion holds for parcels produced by
         * writeToParcel.
         */
        override fun createFromParcel(p: Parcel) = BrisarenOptionUploadItem(p.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<BrisarenOptionUploadItem>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrisarenOptionUploadItem> = UploadItemCreator()
    }
}
