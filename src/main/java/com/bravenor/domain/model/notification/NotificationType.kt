/*
 * Lists the notification categories, each with a numeric id. It makes them Parcelable by writing
 * only the constant's name. Reading resolves that name back with valueOf, so a parcel holding a
 * renamed or removed constant cannot be read.
 */
package com.bravenor.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class NotificationType(
    val id: Int,
) : Parcelable {
    /**
     * The parcel format ignores these ids, so changing them does not affect parcelling.
     */
    GENERAL(1),
    PLATFORM(2),
    PROMO(3),
    WARNING(4),
    ERROR(5),
    ;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NotificationType> {
        override fun createFromParcel(parcel: Parcel): NotificationType {
            // The !! throws on a null string, and valueOf throws IllegalArgumentException for a
            // name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationType?> {
            return arrayOfNulls(size)
        }
    }
}
