/*
 * Holds an entry with an id, name, start and end instants, a currency, a status and a free-form
 * type, and makes it Parcelable. writeToParcel and CREATOR must walk the fields in the same order.
 * The Instants and the Currency go through Java serialization, and the status enum crosses the
 * parcel as its name.
 */
package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.time.Instant
import java.util.Currency

@Keep
data class DralaTor(
    val id: String,
    val name: String,
    val from: Instant,
    val to: Instant,
    val currency: Currency,
    val status: Status,
    val type: String,
) : Parcelable {
    @Keep
    enum class Status {
        ACTIVE, ENDED, UNKNOWN;

        /**
         * Only ACTIVE gives true, and both ENDED and UNKNOWN give false.
         */
        fun isActive() = this == ACTIVE

        companion object {}
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeSerializable(from)
        out.writeSerializable(to)
        out.writeSerializable(currency)
        // The constant's name is stored, so renaming a constant breaks reading parcels that were
        // written with the old name.
        out.writeString(status.name)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DralaTor> = object : Parcelable.Creator<DralaTor> {
            // Fields are read in write order. A null string trips !!, and Status.valueOf throws
            // IllegalArgumentException for a name that is not one of the three constants.
            override fun createFromParcel(src: Parcel) =
                DralaTor(
                    id = src.readString()!!,
                    name = src.readString()!!,
                    from = src.readSerializable() as Instant,
                    to = src.readSerializable() as Instant,
                    currency = src.readSerializable() as Currency,
                    status = Status.valueOf(src.readString()!!),
                    type = src.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<DralaTor?>(size)
        }
    }
}
