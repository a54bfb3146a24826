/*
 * Wraps one BrisarenOptionUploadItem as an option variant. The parcel holds only the wrapped
 * item's fields, so UploadCreator rebuilds the item and wraps it again.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BrisaRenOptionUpload(val upload: BrisarenOptionUploadItem) : BrisaRenOption() {

    class UploadCreator : Parcelable.Creator<BrisaRenOptionUpload> {
        /**
         * Reading starts directly at the item's string list, and nothing in the parcel marks which
         * option variant wrote it.
         */
        override fun createFromParcel(p: Parcel) = BrisaRenOptionUpload(BrisarenOptionUploadItem.CREATOR.createFromParcel(p))

        override fun newArray(size: Int) = arrayOfNulls<BrisaRenOptionUpload>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates directly so the parcel layout equals that of BrisarenOptionUploadItem.
        upload.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrisaRenOptionUpload> = UploadCreator()
    }
}
