/*
 * Carries an incoming intent's action string and data Uri as a Parcelable, so that both can travel
 * together as one intent extra.
 */
package com.bravenor.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeepLinkData(val appLinkAction: String?, val appLinkData: Uri?) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: the action first, then the Uri.
     * Changing one order without the other mixes up the fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readParcelable(DeepLinkData::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appLinkAction)
        dest.writeParcelable(appLinkData, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkData> {
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            return DeepLinkData(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
