/*
 * Holds a name and its list of string values. writeToParcel writes them to a Parcel in that order,
 * and ChangeItemCreator reads them back in the same order.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BrisaRenOptionChangeItem(
    val name: String,
    val values: List<String>,
) : Parcelable {

    class ChangeItemCreator : Parcelable.Creator<BrisaRenOptionChangeItem> {
        /**
         * The !! assertions hold for parcels written by writeToParcel, because both properties are
         * non-null and so a null is never written for them.
         */
        override fun createFromParcel(p: Parcel) = BrisaRenOptionChangeItem(p.readString()!!, p.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<BrisaRenOptionChangeItem>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringList(values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrisaRenOptionChangeItem> = ChangeItemCreator()
    }
}
