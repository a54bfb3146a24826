/*
 * Holds one notification's content, schedule, targeting and read, pinned and silent flags, and
 * makes it Parcelable so it can be passed between Android components. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. Booleans travel as ints, and the Instants
 * travel as Serializable. The nullable list and the nullable product id each carry a 0/1 presence
 * flag ahead of their value. Any new field has to be added at the same position on both sides, or
 * every later field is misread.
 */
package com.bravenor.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ui.util.isNotNullOrEmpty
import java.time.Instant

@Keep
data class Notification(
    val id: String,
    val name: String,
    val title: String,
    val text: String,
    val ctaUrl: String?,
    val ctaText: String?,
    val startDateTime: Instant,
    val endDateTime: Instant,
    val isEnabled: Boolean,
    val bravenorCompanyIds: List<Int>?,
    val imageUrl: String?,
    val notificationType: NotificationType,
    val bravenorProductId: Int?,
    val isSilent: Boolean,
    val isPinned: Boolean,
    val isRead: Boolean,
) : Parcelable {

    /**
     * Mirrors writeToParcel field by field. The !! on the first four strings throws if any of them
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        title = parcel.readString()!!,
        text = parcel.readString()!!,
        ctaUrl = parcel.readString(),
        ctaText = parcel.readString(),
        startDateTime = parcel.readSerializable() as Instant,
        endDateTime = parcel.readSerializable() as Instant,
        isEnabled = parcel.readInt() != 0,
        bravenorCompanyIds = if (parcel.readInt() == 0) {
            // A 0 flag means the list was null. An empty list is still written with flag 1 and a
            // size of 0, so it comes back empty, not null.
            null
        } else {
            mutableListOf<Int>().apply {
                // The size comes before the elements. For example, the list [7, 9] arrives as 1,
                // 2, 7, 9.
                val size = parcel.readInt()
                repeat(size) { add(parcel.readInt()) }
            }
        },
        imageUrl = parcel.readString(),
        notificationType = NotificationType.CREATOR.createFromParcel(parcel),
        bravenorProductId = if (parcel.readInt() == 0) {
            null
        } else {
            // Flag 1 means the next int is the product id itself.
            parcel.readInt()
        },
        isSilent = parcel.readInt() != 0,
        isPinned = parcel.readInt() != 0,
        isRead = parcel.readInt() != 0,
    )

    /**
     * The write order here is the contract for the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(ctaUrl)
        parcel.writeString(ctaText)
        parcel.writeSerializable(startDateTime)
        parcel.writeSerializable(endDateTime)
        parcel.writeInt(if (isEnabled) 1 else 0)
        if (bravenorCompanyIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bravenorCompanyIds.size)
            bravenorCompanyIds.forEach { companyId ->
                parcel.writeInt(companyId)
            }
        }
        parcel.writeString(imageUrl)
        // The type is written inline through its own method, as just its constant name. It is read
        // back with NotificationType.CREATOR, not as a nested Parcelable with a class header.
        notificationType.writeToParcel(parcel, flags)
        if (bravenorProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bravenorProductId)
        }
        parcel.writeInt(if (isSilent) 1 else 0)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The call to action needs both ctaText and ctaUrl to pass isNotNullOrEmpty. If either one
     * fails, it stays hidden.
     */
    fun isCtaVisible(): Boolean {
        return isNotNullOrEmpty(ctaText) && isNotNullOrEmpty(ctaUrl)
    }

    /**
     * This companion is named CREATOR, so it serves as the Parcelable.Creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
