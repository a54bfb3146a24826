/*
 * Holds three mutable mute switches, one for each notification category: general, platform-related
 * and promotional. It makes them Parcelable as three ints, 1 for true and 0 for false, written in
 * declaration order. The Parcel constructor reads them back in that same order, so reordering
 * either side swaps the settings.
 */
package com.bravenor.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationPreferences(
    var isGeneralSilent: Boolean,
    var isPlatformRelatedSilent: Boolean,
    var isPromotionalSilent: Boolean,
) : Parcelable {

    /**
     * The read order must match writeToParcel below. For example, the values false, true, false
     * arrive as 0, 1, 0.
     */
    constructor(parcel: Parcel) : this(
        isGeneralSilent = parcel.readInt() != 0,
        isPlatformRelatedSilent = parcel.readInt() != 0,
        isPromotionalSilent = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isGeneralSilent) 1 else 0)
        parcel.writeInt(if (isPlatformRelatedSilent) 1 else 0)
        parcel.writeInt(if (isPromotionalSilent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationPreferences> {
        override fun createFromParcel(parcel: Parcel): NotificationPreferences {
            return NotificationPreferences(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
